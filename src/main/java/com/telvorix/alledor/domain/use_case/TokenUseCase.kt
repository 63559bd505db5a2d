/*
 * Caches a MonaiToken per user in the local database, stamped with its write time, and reads it
 * back only while it is less than 30 seconds old. getToken asks the remote data source directly
 * and never writes to the cache, so a fetched token is stored only when cacheToken is called with
 * it.
 */
package com.telvorix.alledor.domain.use_case

import app.core.AppCoroutineDefaults
import com.telvorix.alledor.domain.model.MonaiToken
import com.telvorix.alledor.domain.model.TokenEntity
import kotlinx.coroutines.withContext

class TokenUseCase(
    private val firebaseDatasource: FirebaseDatasource,
    private val cacheDatabase: CacheDatabase
) {
    companion object {
        private const val CACHE_TOKEN_TIMEOUT = 1000L * 30L // 30 seconds timeout
    }

    suspend fun cacheToken(userId: String, token: MonaiToken) {
        // An empty id throws IllegalArgumentException before any database work starts.
        require(userId.isNotEmpty())
        withContext(AppCoroutineDefaults.dispatcher) {
            cacheDatabase.dao.insertToken(
                TokenEntity(
                    userId = userId,
                    token = token,
                    lastUpdated = System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun getCachedToken(userId: String): Result<MonaiToken> {
        require(userId.isNotEmpty())
        return withContext(AppCoroutineDefaults.dispatcher) {
            val token = cacheDatabase.dao.getToken(userId)
            if (token != null) {
                val now = System.currentTimeMillis()
                // A token written at 10,000 ms and read at 40,000 ms gives 10,000 > 10,000, which
                // is false, so a token exactly 30 s old already counts as expired.
                if (token.lastUpdated > now - CACHE_TOKEN_TIMEOUT) {
                    return@withContext Result.success(token.token)
                } else {
                    return@withContext Result.failure(RuntimeException("Token is expired"))
                }
            }
            // A missing row and an expired row both return failure and differ only in the
            // exception message.
            return@withContext Result.failure(RuntimeException("No cached token found"))
        }
    }

    suspend fun getToken(userId: String): Result<MonaiToken> {
        require(userId.isNotEmpty())
        return firebaseDatasource.getToken(userId)
    }
}
