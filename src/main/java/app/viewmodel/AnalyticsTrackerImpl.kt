/*
 * Turns each tracker call into an event object and pushes it, without suspending, onto one shared
 * flow that collectors read through events. Each override wraps its arguments in an event type and
 * hands it to logIt.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** Tracker that publishes every call as an event on [events]. */
class AnalyticsTrackerImpl : ViewModel(), AnalyticsTracker {
    private val eventChannel = MutableSharedFlow<AnalyticsEvent2>(extraBufferCapacity = 64)
    val events: MutableSharedFlow<AnalyticsEvent2> = eventChannel
    override fun reportError(e: Throwable, key: String) {
        Error(e, key).logIt()
    }

    override fun logEvent(event: AnalyticsEvent) {
        Log(event).logIt()
    }

    override fun setKey(key: String, value: String) {
        SetKey(key, value).logIt()
    }

    override fun setUserId(userId: String) {
        SetUserId(userId).logIt()
    }

    /** Emits this event without suspending */
    private fun AnalyticsEvent2.logIt() {
        // The result of tryEmit is ignored. With no collector, the event is discarded. Once the 64
        // extra slots are full, tryEmit returns false and the event is lost.
        eventChannel.tryEmit(this)
    }
}
