/*
 * Maps a saved route name to its route object and dispatches it through the app action view model.
 * The saved key is consumed, and a FlowEmitLambda then runs in the lifecycle scope.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.compose.EditPredictionRoute
import app.ui.compose.LandingPage
import app.ui.compose.LoadingPredictionRoute
import app.ui.compose.NsfwViewRoute
import app.ui.compose.PersonalProfileRoute
import kotlinx.coroutines.launch

class InitNavigationLambda(val viewModel: StartupObserver3, val lifecycleOwner: LifecycleOwner) {

    /**
     * Restores a saved navigation target once, then marks the memory manager running.
     */
    suspend fun invoke(): Unit {
        viewModel.scope = lifecycleOwner.lifecycleScope
        val sv = viewModel.savedState
        // The route goes the way of the initial navigation (RouteRestoreObserver), after it.
        val navVm = viewModel.appActionViewModel
        if (sv != null) {
            // A name that matches none of the five routes dispatches nothing, but it is still
            // removed and still triggers the launch below.
            val t = sv.getString("navigation")
            if (t == "loading_prediction") {
                navVm.dispatch(InitialNavigation(LoadingPredictionRoute.INSTANCE))
            } else if (t == "personal_profile") {
                navVm.dispatch(InitialNavigation(PersonalProfileRoute.INSTANCE))
            } else if (t == "landing_page") {
                navVm.dispatch(InitialNavigation(LandingPage.route5))
            } else if (t == "nsfw_view") {
                navVm.dispatch(InitialNavigation(NsfwViewRoute.Instance))
            } else if (t == "edit_prediction") {
                navVm.dispatch(InitialNavigation(EditPredictionRoute.INSTANCE))
            }
            if (t != null) {
                // With the key removed, a later invoke on the same saved state reads null and does
                // not navigate again.
                sv.remove("navigation")
                val uc = FlowEmitLambda(viewModel)
                val sc = lifecycleOwner.lifecycleScope
                // launch returns at once, so invoke goes on to set the manager without waiting for
                // uc.
                sc.launch { uc() }
            }
        }
        // This line is reached whether or not a saved state or route exists.
        viewModel.serviceManagerViewModel.setManager(MemoryManager.instance)
    }
}
