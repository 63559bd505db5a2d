package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.compose.Idle
import app.ui.compose.LandingPage
import app.ui.compose.LoadingPredictionRoute
import app.ui.compose.NsfwViewRoute
import app.ui.compose.PersonalProfileRoute
import kotlinx.coroutines.launch

class InitNavigationLambda(val viewModel: StartupObserver3, val lifecycleOwner: LifecycleOwner) {

    /**
     * Restores a saved navigation target once, then starts feed and ANR tasks on the lifecycle
     * scope.
     */
    suspend fun invoke(): Unit {
        viewModel.scope = lifecycleOwner.lifecycleScope
        val sv = viewModel.savedState
        val navVm = viewModel.navigationViewModel
        // Unknown or missing values navigate nowhere.
        if (sv != null) {
            val t = sv.getString("navigation")
            if (t == "loading_prediction") {
                navVm.navigate(LoadingPredictionRoute)
            } else if (t == "personal_profile") {
                navVm.navigate(PersonalProfileRoute)
            } else if (t == "landing_page") {
                navVm.navigate(LandingPage)
            } else if (t == "nsfw_view") {
                navVm.navigate(NsfwViewRoute)
            } else if (t == "edit_prediction") {
                // A saved edit_prediction target resumes at Idle, not at an edit screen.
                navVm.navigate(Idle)
            }
            if (t != null) {
                // Removing the key keeps a later restore from navigating to the same screen again.
                sv.remove("navigation")
                val uc = FlowEmitLambda(viewModel)
                val sc = lifecycleOwner.lifecycleScope
                sc.launch(block = uc)
            }
        }
        val c2 = CreatedFeedCollector(viewModel, lifecycleOwner)
        val s2 = lifecycleOwner.lifecycleScope
        // These launches are tied to lifecycleOwner and are cancelled when it is destroyed.
        s2.launch(block = c2)
        val l3 = AnrCheckTask(viewModel)
        val s3 = lifecycleOwner.lifecycleScope
        s3.launch(block = l3)
        // Runs after the launches above have been started.
        viewModel.serviceManagerViewModel.setManager(MemoryManager)
    }
}
