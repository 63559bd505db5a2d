package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AnalyticsTrackerImpl
import kotlinx.coroutines.launch

/**
 * Runs the update checks once, on ON_CREATE, inside the lifecycle scope, so they stop if the
 * owner is destroyed.
 */
class AppUpdateObserver(
    internal val appUpdateHandler: AppUpdateHandler,
    internal val remoteConfigViewModel: RemoteConfigViewModel,
    private val eventLogger: AnalyticsTrackerImpl,
    internal val serviceManagerViewModel: AdManagerViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_CREATE == event) {
            source.lifecycleScope.launch {
                // Where Play can't answer (no Play Store), the check fails: that is reported, not thrown.
                runCatching { appUpdateHandler.checkForUpdate() }.onFailure { eventLogger.reportError(it, "checkForUpdate") }
            }
            // The update that the remote rules call for is offered once the user is signed in.
            source.lifecycleScope.launch {
                runCatching { AppUpdateLauncher(this@AppUpdateObserver).launch() }.onFailure { eventLogger.reportError(it, "handleUpdate") }
            }
        }
    }
}
