/*
 * Deletes the given user's account through the Firebase datasource on the app's shared coroutine
 * dispatcher.
 */
package com.telvorix.alledor.domain.use_case

import app.core.AppCoroutineDefaults
import kotlinx.coroutines.withContext

class DeleteAccountUseCase(
    private val firebaseDatasource: FirebaseDatasource
) {
    suspend fun deleteAccount(userId: String) = withContext(AppCoroutineDefaults.dispatcher) {
        firebaseDatasource.deleteAccount(userId)
    }
}
