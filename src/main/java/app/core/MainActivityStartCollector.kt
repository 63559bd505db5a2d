/*
 * Switches to the main dispatcher, runs CreationComplete for the activity there, and suspends
 * until it finishes.
 */
package app.core

import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainActivityStartCollector(private val activity: MainActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        val activity = this.activity
        val cc = CreationComplete(activity)
        withContext(Dispatchers.Main, cc)
    }
}
