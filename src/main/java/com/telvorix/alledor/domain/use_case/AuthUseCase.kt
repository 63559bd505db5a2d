/*
 * Fetches a login token for a user and MonaiToken pair from the Firebase data source.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.MonaiToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthUseCase(
    private val firebaseDatasource: FirebaseDatasource
) {

    /**
     * Switches to the IO dispatcher for the data source call and returns its result unchanged.
     */
    suspend fun getLoginToken(userId: String, monaiToken: MonaiToken) =
        withContext(Dispatchers.IO) {
            firebaseDatasource.getLoginToken(userId, monaiToken)
        }
}
