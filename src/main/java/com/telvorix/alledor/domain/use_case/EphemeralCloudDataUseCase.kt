/*
 * Runs the datasource's ephemeral key-value read and save on the app's shared coroutine
 * dispatcher.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.MonaiToken
import app.core.AppCoroutineDefaults
import kotlinx.coroutines.withContext

class EphemeralCloudDataUseCase(
    private val datasource: FirebaseDatasource
){

    suspend fun getEphemeralData(key: String): String {
        return withContext(AppCoroutineDefaults.dispatcher) {
            // A failed read returns an empty string, so callers cannot tell a failure from a
            // stored empty value.
            datasource.getEphemeralData(key).getOrDefault("")
        }
    }

    suspend fun saveEphemeralData(userId: String, token: MonaiToken, key: String, value: String){
        withContext(AppCoroutineDefaults.dispatcher){
            datasource.saveEphemeralData(userId, token, key, value)
        }
    }
}
