/*
 * Success carries the token string, and Error carries the caught exception.
 */
package com.telvorix.alledor.domain.use_case

sealed class AppCheckTokenDataResult {
    class Success(val token: String) : AppCheckTokenDataResult()
    class Error(val e: Exception) : AppCheckTokenDataResult()
}
