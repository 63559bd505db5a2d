/*
 * Flow collector with two modes chosen by kind. Kind 0 takes a Boolean, dispatches a flag-enabled
 * action only when it is true, and then always dispatches a flag-checked action. Other kinds take
 * a route and threshold pair and compare heap use against that threshold.
 */
package app.core

import app.ui.compose.ScreenRoute
import app.viewmodel.LowMemoryExitEvent
import kotlinx.coroutines.flow.FlowCollector

class MemoryManager2(
    private val owner: StartupObserver3,
    private val kind: Int
): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 receives anything other than a Boolean.
                value as Boolean
                if (value) owner.appActionViewModel.dispatch(FlagEnabledAction)
                owner.appActionViewModel.dispatch(FlagCheckedAction)
            }

            else -> checkMemory(value as Pair<*, *>)
        }
    }

    /**
     * Check the current app memory consumption against the threshold and report a low memory exit if breached.
     */
    suspend fun checkMemory(pair: Pair<*, *>){
        val eventLogger = owner.eventLogger
        val route = pair.first as ScreenRoute
        val threshold = pair.second as Int
        val runtime = Runtime.getRuntime()
        val usedMemInMB: Long = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L
        val maxHeapSizeInMB: Long = runtime.maxMemory() / 1048576L
        // Both MB values are truncated by integer division before the ratio is taken. For example,
        // 256 MB total with 64 MB free gives 192 MB used, and with a 512 MB max heap that is 37.5
        // percent.
        val usedMemoryPercent = (usedMemInMB.toFloat() / maxHeapSizeInMB) * 100F
        // The comparison is strict, so a threshold of 80 does not fire at exactly 80 percent. When
        // it fires, the event is logged, an error is reported, a Unit is emitted on the owner's
        // events, and the route is handed to the owner's launch extras, in that order.
        if (usedMemoryPercent > threshold) {
            eventLogger.logEvent(LowMemoryExitEvent)
            eventLogger.reportError(RuntimeException("Low Memory Exit ${route.route} $usedMemoryPercent%"), "MemoryManager.observeMemory")
            owner.events.emit(Unit)
            owner.launchExtras.invoke(route)
        }
    }
}
