package com.telvorix.alledor.domain.use_case

import com.google.android.gms.tasks.Tasks
import db.g_2
import ob.d_2

class AppCheckDataSource {

    fun getToken(): AppCheckTokenDataResult {
        val firebaseAppCheck = g_2.d().b(d_2::class.java)
        // Passing false asks for a token without forcing a refresh.
        val task = firebaseAppCheck.b(false)
        return try {
            // Tasks.await blocks the calling thread, so this must not run on the main thread.
            val tokenResult = Tasks.await(task)
            val token = tokenResult.a
            AppCheckTokenDataResult.Success(token)
        } catch (e: Exception) {
            AppCheckTokenDataResult.Error(e)
        }
    }
}
