/*
 * Starts navigation handling when its owner is created, by launching ServiceStartCollector in the
 * owner's lifecycleScope on ON_CREATE. Two suspending collectors keep the navigation view model's
 * state in step with its event streams. Navigation events go through NavigationUseCase.navigate
 * and dialog events through back. Each of them writes a whole new state computed from the current
 * stateFlow value.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AuthViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import com.telvorix.alledor.domain.use_case.NavigationUseCase
import kotlinx.coroutines.launch

class StartupObserver(
    private val navigationViewModel: NavigationViewModel,
    private val predictionViewModel: PredictionViewModel,
    private val profileViewModel: ProfileViewModel,
    appActionViewModel: AppActionViewModel,
    authViewModel: AuthViewModel,
    val serviceManagerViewModel: AdManagerViewModel,
    private val activityActionFactory: ActivityActionFactory
) : LifecycleEventObserver {

    /**
     * Both collectors share this one use case instance.
     */
    private val navigationUseCase = NavigationUseCase()


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE starts work, and the launched job is cancelled with the owner's
        // lifecycleScope.
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                ServiceStartCollector(this@StartupObserver, source).run()
            }
        }
    }

    /**
     * Each navigation destination goes on the back stack and becomes the current route.
     */
    internal suspend fun collectNavigation() {
        navigationViewModel.navigationEvents.collect {
            navigationViewModel.state.value = navigationUseCase.navigate(it, navigationViewModel.stateFlow.value)
        }
    }

    /**
     * Each dismiss (BaseViewModels.back) goes back one route; back on the start route sends the
     * app to the home screen.
     */
    internal suspend fun collectServiceState() {
        navigationViewModel.dialogEvents.collect {
            // activityActionFactory runs only if back invokes the lambda it is given.
            navigationViewModel.state.value = navigationUseCase.back(navigationViewModel.stateFlow.value) { activityActionFactory() }
        }
    }

}
