package app.core

import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Refreshes the session of the signed-in user: waits until a user is signed in, then asks the
 * token session for a fresh token. Launched in the activity's lifecycle scope by
 * ActivityActionFactory id 1, after a sign-in that kept the user id (an anonymous account linked
 * to a credential), which the token session does not restart by itself.
 */
internal class ActivityRefreshTask(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val authViewModel = activity.viewModelRegistry.homeViewModel
        // Waits for the flow's first value, so validateToken never runs earlier; the wait ends
        // with the activity's scope.
        authViewModel.userAsSignedInUdcFlow.first()
        authViewModel.validateToken()
    }
}
