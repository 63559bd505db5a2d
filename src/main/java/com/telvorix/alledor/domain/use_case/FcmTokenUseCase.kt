/*
 * Bridges the Firebase messaging token Task into a suspend call, and saves a user's token through
 * the datasource on the shared dispatcher.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.messaging.FirebaseMessaging
import app.core.AppCoroutineDefaults
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FcmTokenUseCase(
    private val firebaseMessaging: FirebaseMessaging,
    private val datasource: FirebaseDatasource
) {
    suspend fun getFCMToken(): Result<String> {
        // Failures come back from the listener as Result values, not as thrown exceptions.
        return suspendCancellableCoroutine<Result<String>> { continuation ->
            firebaseMessaging.token.addOnCompleteListener(TokenCompleteListener(continuation))
        }
    }

    suspend fun updateFcmToken(userId: String, token: String) {
        withContext(AppCoroutineDefaults.dispatcher){
            datasource.updateFcmToken(userId, token)
        }
    }
}
