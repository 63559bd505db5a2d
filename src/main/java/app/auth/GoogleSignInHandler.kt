package app.auth

import android.app.Activity
import android.content.IntentSender
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.core.GoogleSignInHelper
import app.core.IntentResultCoroutine
import app.core.SignInResult
import app.viewmodel.AnalyticsTracker
import com.google.android.gms.auth.api.identity.Identity
import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Signs the user in with a Google account through One Tap and reports the Firebase outcome. Must
 * be constructed before the activity is started, since the launcher is registered on
 * construction.
 */
class GoogleSignInHandler(
    val host: MainActivity,
) {
    /**
     * Made on first use, so the sign-in client is only created once a sign-in is asked for.
     */
    val signInHelper: Lazy<GoogleSignInHelper> = lazy {
        GoogleSignInHelper(host, Identity.getSignInClient(host))
    }

    /**
     * Starts as a no-op, so a result arriving before any request is dropped; a later request
     * replaces it.
     */
    private var resultCallback: (SignInResult) -> Unit = {}

    /**
     * A cancelled account chooser reports nothing; a chosen account is signed in to Firebase.
     */
    private val signInLauncher = host.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // Runs in the activity's scope, so the result is dropped if the activity is destroyed
            // first.
            host.lifecycleScope.launch { IntentResultCoroutine(this@GoogleSignInHandler, data)() }
        }
    }

    fun onResult(result: SignInResult) {
        // Calls the callback of the latest signIn; an earlier request's callback has already been
        // replaced.
        resultCallback(result)
    }

    /**
     * Starts a sign-in tied to the activity's lifecycle; [onResult] gets the outcome once the
     * user has picked an account.
     */
    fun launchSignIn(eventLogger: AnalyticsTracker, onResult: (SignInResult) -> Unit) {
        host.lifecycleScope.launch { signIn(eventLogger, onResult) }
    }

    /**
     * Opens the account chooser; if none can be shown, the failure is reported and a toast is
     * shown instead.
     */
    suspend fun signIn(eventLogger: AnalyticsTracker, onResult: (SignInResult) -> Unit) {
        // Set before the chooser opens, so a result cannot arrive ahead of its callback.
        resultCallback = onResult
        // The begin call completes with the chooser's IntentSender, or null when Play has none.
        val begin: Result<*> = signInHelper.value.beginGoogleSignIn()
        // A failure, or a value that is not an IntentSender, counts as no chooser.
        val sender = begin.getOrNull() as? IntentSender
        if (sender != null) {
            signInLauncher.launch(IntentSenderRequest.Builder(sender).build())
            return
        }
        // A begin that succeeded without a sender reports no error, only the toast.
        begin.exceptionOrNull()?.let { eventLogger.reportError(it, "GoogleSignInHandler.signIn") }
        // The toast needs the main thread; signIn may run on another dispatcher.
        withContext(Dispatchers.Main) {
            Toast.makeText(host, "Failed to sign in with google", Toast.LENGTH_LONG).show()
        }
    }
}
