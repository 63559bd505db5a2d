/*
 * Emits one refresh event, then clears the observer's throttling flag one second later.
 */
package app.core

import kotlinx.coroutines.delay

class EmitThrottleJob(
    private val observer: StartupObserver,
) {
    suspend fun run() {
        observer.refreshEvents.emit(Unit)
        delay(1000L)
        observer.isThrottling = false
    }
}
