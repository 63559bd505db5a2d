/*
 * Watches an activity's lifecycle and, on creation, launches one coroutine in the lifecycle
 * owner's scope that runs LifecycleLaunchJob with this observer and the owner. The activity, the
 * view models and the tracker are public fields, so the job is handed everything it may need
 * through the single observer reference.
 */
package app.core

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.NavigationViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.UserPreferencesViewModel
import kotlinx.coroutines.launch

/**
 * Lifecycle observer that launches startup work for the given [activity] when it is created.
 */
class ActivityLifecycleObserver(
    val activity: Activity,
    val remoteConfigViewModel: RemoteConfigViewModel,
    val navigationViewModel: NavigationViewModel,
    val preferencesViewModel: UserPreferencesViewModel,
    val profileViewModel: ProfileViewModel,
    val appActionViewModel: AppActionViewModel,
    eventLogger: AnalyticsTrackerImpl,
    val serviceManagerViewModel: AdManagerViewModel,
) : LifecycleEventObserver {
    /**
     * The constructor takes the concrete AnalyticsTrackerImpl, but the field exposes it only
     * through the AnalyticsTracker interface.
     */
    val eventLogger: AnalyticsTracker = eventLogger

    /**
     * Launches the startup work in the [source]'s lifecycle scope on [Lifecycle.Event.ON_CREATE].
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE starts work; every other event is ignored.
        if (event == Lifecycle.Event.ON_CREATE) {
            // lifecycleScope is cancelled when the owner is destroyed, so the launched job cannot
            // outlive it.
            source.lifecycleScope.launch(block = LifecycleLaunchJob(this, source))
        }
    }
}
