package app.core

import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Signs the user in with Google from the activity: opens the account chooser (or shows the
 * failure toast), and dispatches the outcome as UserSignedIn, as AuthCoordinator's GoogleSignIn
 * branch does. Launched in the activity's lifecycle scope by ActivityActionFactory id 0.
 */
internal class ActivityStartTask(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val registry = activity.viewModelRegistry
        // billingViewModel is the error tracker here; the outcome is dispatched only once an
        // account has been chosen.
        activity.googleSignInHandler.signIn(registry.billingViewModel) { result ->
            registry.userViewModel.dispatch(UserSignedIn(result))
        }
    }
}
