package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AnalyticsTrackerImpl
import kotlinx.coroutines.launch

/**
 * Runs the update check once, on ON_CREATE, inside the lifecycle scope, so it stops if the owner
 * is destroyed.
 */
class AppUpdateObserver(
    private val appUpdateHandler: AppUpdateHandler,
    private val remoteConfigViewModel: RemoteConfigViewModel,
    private val eventLogger: AnalyticsTrackerImpl,
    private val serviceManagerViewModel: AdManagerViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_CREATE == event) {
            source.lifecycleScope.launch {
                // Where Play can't answer (no Play Store), the check fails: that is reported, not thrown.
                runCatching { appUpdateHandler.checkForUpdate() }.onFailure { eventLogger.reportError(it, "checkForUpdate") }
            }
        }
    }
}
