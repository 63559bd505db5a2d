package app.core

import android.content.Intent
import app.auth.GoogleSignInHandler

/**
 * Coroutine class for handling Intent results.
 */
class IntentResultCoroutine(
    private val handler: GoogleSignInHandler,
    private val intent: Intent
) {
    suspend operator fun invoke() {
        // Use the signInWithGoogleIntent method from GoogleSignInHelper
        val result = (handler.signInHelper.value as GoogleSignInHelper).signInWithGoogleIntent(intent)
        // The result is handed on as returned, with no check on it here.
        handler.onResult(result)
    }
}
