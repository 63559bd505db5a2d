package app.core

import android.os.Looper
import kotlin.math.min

/**
 * Watchdog that reports an ANR as a non-fatal error when the main thread
 * has not ticked within the expected time.
 */
class AnrWatchDog(private val owner: StartupObserver3):
    watchdog.InterruptHandler.Listener {
    /**
     * Starts at 0, so the first check after the initial delay always finds the gap greater than
     * tickUptimeMs and reports.
     */
    private var lastTickTime = 0L

    private var stopped = false

    /**
     * Returns the delay until the next check, or Long.MAX_VALUE once stopped. Checks begin at
     * 2500ms of uptime and end at 5000ms, at most every 500ms.
     */
    override fun onTick(tickUptimeMs: Long): Long {
        // Checks whether this instance should stop or not.
        if (stopped) {
            return Long.MAX_VALUE
        }
        // Only checks once the initial delay has passed.
        if (tickUptimeMs >= INITIAL_DELAY_MS) {
            val now = System.currentTimeMillis()
            if (now - lastTickTime > tickUptimeMs) {
                val e = IllegalStateException("ANR").apply {
                    // Uses the main thread's stack so that it isn't empty.
                    stackTrace = Looper.getMainLooper().thread.stackTrace
                }
                // Reports the ANR exception.
                owner.eventLogger.reportError(e, "anrWatchDog", )
                // Resetting the time here spaces out reports instead of reporting on every tick.
                lastTickTime = System.currentTimeMillis()
            }
        }
        // At tick 4800 this gives min(200, 500) = 200, and at 5000 it gives 0, which stops the
        // watchdog.
        val next = min(WATCH_WINDOW_MS - tickUptimeMs, CHECK_INTERVAL_MS)
        // Stops once the watch window has elapsed.
        if (next <= 0) {
            stopped = true
        }
        return next
    }
}

private const val INITIAL_DELAY_MS = 2500L
private const val WATCH_WINDOW_MS = 5000L
private const val CHECK_INTERVAL_MS = 500L
