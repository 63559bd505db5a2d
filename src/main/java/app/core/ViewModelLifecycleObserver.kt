/*
 * Lifecycle observer that ties several view models to an owner and logs every lifecycle event. On
 * ON_CREATE it launches the service manager's collection in the owner's lifecycleScope, so that
 * work is cancelled with the scope. The collection gets the LoggingManager instance and a
 * RepeatOnLifecycleJob built from this observer and the owner. Every event, ON_CREATE included, is
 * then logged as a LifecycleEvent. collectStates is separate: it collects navigation state into an
 * AnalyticsCollector until the flow ends.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.AuthViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import kotlinx.coroutines.launch

class ViewModelLifecycleObserver(
    val serviceManagerViewModel: AdManagerViewModel,
    val authViewModel: AuthViewModel,
    val navigationViewModel: NavigationViewModel,
    private val profileViewModel: ProfileViewModel,
    val predictionViewModel: PredictionViewModel,
    eventLogger: AnalyticsTrackerImpl,
) : LifecycleEventObserver {
    /**
     * Exposed through the AnalyticsTracker interface as a plain JVM field with no getter.
     */
    @JvmField val eventLogger: AnalyticsTracker = eventLogger
    private val pendingKeys = mutableSetOf<Any>()

    suspend fun collectStates() {
        navigationViewModel.stateFlow.collect(AnalyticsCollector(this, 2))
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                serviceManagerViewModel.collectManager(
                    LoggingManager.instance,
                    RepeatOnLifecycleJob(this@ViewModelLifecycleObserver, source),
                )
            }
        }
        eventLogger.logEvent(
            app.viewmodel.LifecycleEvent(event),
        )
    }
}
