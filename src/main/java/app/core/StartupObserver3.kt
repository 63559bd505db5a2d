/*
 * Starts an interrupt-based ANR watchdog and the memory-management flow when a lifecycle owner is
 * created, and interrupts the watchdog on ON_DESTROY. One ON_CREATE coroutine stores the owner's
 * lifecycleScope and starts the InterruptHandler, whose listener is an AnrWatchDog built from this
 * observer. Another coroutine runs inside collectManager for MemoryManager.instance, calls
 * InitNavigationLambda, then feeds navigation state combined with remote config into
 * MemoryManager2.
 */
package app.core

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.NavigationViewModel
import app.viewmodel.UserPreferencesViewModel
import watchdog.InterruptHandler

class StartupObserver3(
    internal val navigationViewModel: NavigationViewModel,
    internal val remoteConfigViewModel: RemoteConfigViewModel,
    internal val appActionViewModel: AppActionViewModel,
    private val preferencesViewModel: UserPreferencesViewModel,
    val eventLogger: AnalyticsTrackerImpl,
    internal val serviceManagerViewModel: AdManagerViewModel,
    internal val savedState: Bundle?,
    internal val launchExtras: (Any?) -> Unit
) : LifecycleEventObserver {
    /**
     * Null until the first ON_CREATE coroutine assigns the owner's lifecycleScope.
     */
    internal var scope: LifecycleCoroutineScope? = null

    internal val events = MutableSharedFlow<Unit>()
    private val interruptHandler: InterruptHandler = InterruptHandler().apply {
        threadFilter = null
        listener = AnrWatchDog(this@StartupObserver3)
        // The interceptor returns the current started flag; it is @Volatile so a read from another
        // thread sees the latest write.
        interceptor = { started }
    }

    @Volatile
    private var started: Boolean = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                scope = source.lifecycleScope
                interruptHandler.start()
            }
            // The memory manager restores the route that a low-memory restart saved, then checks
            // the memory in use against the remote ceiling on every route.
            source.lifecycleScope.launch {
                serviceManagerViewModel.collectManager(MemoryManager.instance) {
                    InitNavigationLambda(this@StartupObserver3, source).invoke()
                    // Each navigation state and config pair is reduced by
                    // StateCombiner.routeWithMemoryPercent before MemoryManager2 receives it.
                    combine(navigationViewModel.stateFlow, remoteConfigViewModel.configFlow, StateCombiner.routeWithMemoryPercent)
                        .collect(MemoryManager2(this@StartupObserver3, 1))
                }
            }
        }
        if(event == Lifecycle.Event.ON_DESTROY) {
            interruptHandler.interrupt()
        }
    }
}
