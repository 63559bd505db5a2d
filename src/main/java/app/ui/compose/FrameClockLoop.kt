package app.ui.compose

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/** Writes the current uptime into [clock] every [intervalMs] milliseconds, forever. */
internal suspend fun frameClockLoop(intervalMs: Long, clock: MutableLongState): Nothing {
    // The loop only ends by cancellation of the calling coroutine, hence the Nothing return type.
    while (true) {
        // Uptime stops while the device sleeps, so it is a monotonic clock rather than wall time.
        val time = SystemClock.uptimeMillis()
        clock.longValue = time
        delay(intervalMs)
    }
}
