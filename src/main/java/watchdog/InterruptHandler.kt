package watchdog

import android.os.SystemClock

/**
 * Watchdog thread. After [start] it repeatedly asks [listener] for the delay until its next check,
 * passing the uptime in milliseconds since the thread began; it ends when the listener returns a
 * delay of zero or less or Long.MAX_VALUE, or when the thread is interrupted.
 */
class InterruptHandler : Thread("InterruptHandler") {
    /**
     * Name prefix of the threads a listener may report besides the main thread; null means the
     * main thread only.
     */
    @Volatile
    var threadFilter: String? = null

    @Volatile
    var listener: Listener? = null

    /**
     * While this returns true the listener is not asked and the watchdog only waits.
     */
    @Volatile
    var interceptor: () -> Boolean = { false }

    /** Receives the watchdog's ticks. */
    interface Listener {
        /** Returns the delay in milliseconds until the next tick. */
        fun onTick(tickUptimeMs: Long): Long
    }

    override fun run() {
        // Uptime stops during deep sleep, so ticks do not advance while the device sleeps.
        val startUptime = SystemClock.uptimeMillis()
        while (!isInterrupted) {
            val tick = SystemClock.uptimeMillis() - startUptime
            // A missing listener ends the thread. While interceptor returns true, the loop only
            // waits IDLE_DELAY_MS between checks.
            val next = if (interceptor()) IDLE_DELAY_MS else listener?.onTick(tick) ?: return
            // Long.MAX_VALUE acts as a stop value, not as a very long sleep.
            if (next <= 0L || next == Long.MAX_VALUE) return
            try {
                sleep(next)
            } catch (e: InterruptedException) {
                // An interrupt during sleep clears the interrupted flag, so the loop test would
                // not see it. Returning here ends the thread.
                return
            }
        }
    }

    private companion object {
        const val IDLE_DELAY_MS = 500L
    }
}
