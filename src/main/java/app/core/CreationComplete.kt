package app.core

import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step run when the user declines the terms: the activity is closed, since the app
 * cannot be used without them.
 */
class CreationComplete(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Finishing closes only this activity; the process is not ended.
        activity.finish()
    }
}
