/*
 * Restores the screen the user last had open, once the observed lifecycle is created. The restore
 * runs as a collection under the initial navigation manager and reads the saved route from
 * preferences. A fullscreen route that has expired is dropped. Any other route is mapped to a
 * screen and dispatched as the initial navigation. On both paths the initial navigation manager is
 * set at the end.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.compose.AddPredictionEvent
import app.ui.compose.EditPredictionRoute
import app.ui.compose.LandingPage
import app.ui.compose.LoadingPredictionRoute
import app.ui.compose.NsfwViewRoute
import app.ui.compose.PersonalProfileRoute
import app.ui.compose.PublicFeedRoute
import app.ui.compose.ScreenRoute
import app.viewmodel.UserPreferencesViewModel
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RouteRestoreObserver(
    val preferencesViewModel: UserPreferencesViewModel,
    val appActionViewModel: AppActionViewModel,
    val serviceManagerViewModel: AdManagerViewModel
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // The coroutine belongs to the owner's lifecycle scope, so it is cancelled if the
            // owner is destroyed before the restore finishes.
            source.lifecycleScope.launch {
                serviceManagerViewModel.collectManager(InitialNavigationManager.instance) { lifecycleStartedCoroutine() }
            }
        }
    }

    suspend fun lifecycleStartedCoroutine() {
        // first() takes only the current preferences value and stops collecting, so later changes
        // to the preferences never trigger navigation again.
        val prefs = preferencesViewModel.userPreferencesState.first()
        val savedRoute = prefs.savedRoute

        // A saved fullscreen route expires: the loading screen after 30 seconds, the others after 5 minutes
        val isFullScreenRoute = ScreenRoute.fullscreenRoutes.contains(savedRoute.route)
        if (isFullScreenRoute) {
            val fiveMinutesInMillis = 5 * 60 * 1000
            val timeoutMillis =
                if (savedRoute.route == "loading_prediction") 30 * 1000 else fiveMinutesInMillis
            // The check uses >=, so a loading route saved exactly 30,000 ms ago has already
            // expired, while another fullscreen route saved 299,999 ms ago is still restored.
            val isRouteExpired = Date().time - savedRoute.date.time >= timeoutMillis

            if (isRouteExpired) {
                // An expired route skips the dispatch, so no initial navigation is sent, but the
                // manager is still set just as on the normal path.
                serviceManagerViewModel.setManager(InitialNavigationManager.instance)
                return
            }
        }

        // Unknown route names fall back to the add-prediction screen, the same as add_prediction
        // itself.
        val initialScreenRoute = when (savedRoute.route) {
            "edit_prediction" -> EditPredictionRoute.INSTANCE
            "landing_page" -> LandingPage.route5
            "public_feed" -> PublicFeedRoute.INSTANCE
            "personal_profile" -> PersonalProfileRoute.INSTANCE
            "loading_prediction" -> LoadingPredictionRoute.INSTANCE
            "nsfw_view" -> NsfwViewRoute.Instance
            "add_prediction" -> AddPredictionEvent.INSTANCE
            else -> AddPredictionEvent.INSTANCE
        }

        appActionViewModel.dispatch(InitialNavigation(initialScreenRoute))
        serviceManagerViewModel.setManager(InitialNavigationManager.instance)
    }
}
