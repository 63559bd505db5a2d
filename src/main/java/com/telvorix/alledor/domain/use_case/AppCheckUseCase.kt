package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.withContext
import ye.m5_2

class AppCheckUseCase(
    private val appCheckDatasource: AppCheckDataSource = AppCheckDataSource()
) {
    suspend fun getToken(): AppCheckTokenData {
        // Moves the blocking token fetch off the caller's dispatcher.
        return withContext(m5_2.d) {
            when (val token = appCheckDatasource.getToken()) {
                is AppCheckTokenDataResult.Success -> {
                    AppCheckTokenData(token = token.token)
                }
                is AppCheckTokenDataResult.Error -> {
                    AppCheckTokenData()
                }
            }
        }
    }
}
