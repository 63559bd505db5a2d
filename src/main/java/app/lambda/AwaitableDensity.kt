package app.lambda

import app.unit.ScreenDensity
import kotlinx.coroutines.sync.Mutex

/**
 * A [ScreenDensity] wrapper that lets a suspend function wait until the gesture
 * is marked as finished or cancelled.
 */
class AwaitableDensity(
    val density: ScreenDensity,
) : ScreenDensity by density {

    /**
     * The mutex starts unlocked; a waiter must hold it before finish or cancel can release anyone.
     */
    val signal = Mutex(false)

    var finished = false

    var cancelled = false

    /**
     * Mark the gesture as finished and release any waiter.
     */
    fun finish() {
        finished = true
        // Unlocking an unlocked Mutex throws, so the lock state is checked first.
        if (signal.isLocked) {
            signal.unlock()
        }
    }

    /**
     * Mark the gesture as cancelled and release any waiter.
     */
    fun cancel() {
        cancelled = true
        if (signal.isLocked) {
            signal.unlock()
        }
    }

    /**
     * Suspend until the lock is acquired, then clear both flags
     * so the next gesture starts clean.
     */
    suspend fun awaitAndReset() {
        // Taking the lock here makes a later awaitFinished suspend until finish or cancel unlocks
        // it.
        signal.lock()
        finished = false
        cancelled = false
    }

    /**
     * Suspend until [finish] or [cancel] is called.
     * If already finished or cancelled, returns immediately.
     * Returns true if finished, false if cancelled.
     */
    suspend fun awaitFinished(): Boolean {
        if (!finished && !cancelled) {
            // Wait for a signal if not already signaled
            signal.lock()
            // Release the lock again right away
            signal.unlock()
        }
        // Cancel alone yields false; if both flags are set, finished wins.
        return finished
    }
}
