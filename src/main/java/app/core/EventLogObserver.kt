/*
 * Waits for the first action value, then collects the tracker's event stream into an
 * AppEventCollector built from it.
 */
package app.core

import app.alledor.core.AppEventCollector
import app.viewmodel.AnalyticsTrackerImpl
import kotlinx.coroutines.flow.first

class EventLogObserver(private val holder: EventFlowHolder) {
    suspend fun run() {
        // Suspends until actionFlow emits; later emissions are ignored.
        val cTracker = holder.actionFlow.first()
        with(holder) {
            (tracker as AnalyticsTrackerImpl).events.collect(AppEventCollector(cTracker, 1))
        }
    }
}
