package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class CreatedStateJob(
    private val router: StartupObserver,
    private val lifecycleOwner: LifecycleOwner,
) {
    /**
     * Restarts the screen start jobs each time the owner reaches CREATED and cancels them when the
     * owner is destroyed.
     */
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // As in ScreenStartLambda: the collectors run as child jobs and the navigation manager
            // is set right after they are launched, without waiting for them.
            launch { router.collectNavigation() }
            launch { router.collectServiceState() }
            router.serviceManagerViewModel.setManager(NavigationManager.instance)
        }
    }
}
