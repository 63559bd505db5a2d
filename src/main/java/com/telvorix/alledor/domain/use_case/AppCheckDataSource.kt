/*
 * Fetches a Firebase App Check token synchronously and wraps any exception as an Error result.
 */
package com.telvorix.alledor.domain.use_case

import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.FirebaseAppCheck

class AppCheckDataSource {

    fun getToken(): AppCheckTokenDataResult {
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        // Passing false reuses a cached unexpired token rather than forcing a refresh.
        val task = firebaseAppCheck.getAppCheckToken(false)
        return try {
            // Blocks the calling thread, and throws if called on the main thread.
            val tokenResult = Tasks.await(task)
            val token = tokenResult.token
            AppCheckTokenDataResult.Success(token)
        } catch (e: Exception) {
            AppCheckTokenDataResult.Error(e)
        }
    }
}
