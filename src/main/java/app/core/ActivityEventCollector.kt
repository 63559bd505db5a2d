/*
 * Runs collectActivityEvents for the activity on backgroundDispatcher and suspends until it
 * returns.
 */
package app.core

import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.withContext

class ActivityEventCollector(
    private val activity: MainActivity,
) {
    suspend fun run() {
        withContext(backgroundDispatcher) {
            collectActivityEvents(activity)
        }
    }
}
