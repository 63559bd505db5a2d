/*
 * Converts an account for a profile and email by delegating to the data source on the IO
 * dispatcher and returning its result unchanged.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.MastodonCreateAccountResult
import com.telvorix.alledor.domain.model.UserProfile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MastodonUseCase(private val dataSource: FirebaseDatasource = FirebaseDatasource()) {
    suspend fun convertAccount(
        profile: UserProfile,
        email: String
    ): MastodonCreateAccountResult {
        // The call runs on Dispatchers.IO while the caller suspends until it returns.
        return withContext(Dispatchers.IO) {
            dataSource.convertAccount(profile, email)
        }
    }
}
