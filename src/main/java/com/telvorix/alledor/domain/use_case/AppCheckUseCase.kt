/*
 * Runs the blocking token fetch on the IO dispatcher and flattens its result into
 * AppCheckTokenData.
 */
package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class AppCheckUseCase(
    private val appCheckDatasource: AppCheckDataSource = AppCheckDataSource()
) {
    suspend fun getToken(): AppCheckTokenData {
        // Keeps Tasks.await off the main thread, where it would throw.
        return withContext(Dispatchers.IO) {
            when (val token = appCheckDatasource.getToken()) {
                is AppCheckTokenDataResult.Success -> {
                    AppCheckTokenData(token = token.token)
                }
                is AppCheckTokenDataResult.Error -> {
                    // The exception is dropped, and callers get an instance built without a token
                    // argument.
                    AppCheckTokenData()
                }
            }
        }
    }
}
