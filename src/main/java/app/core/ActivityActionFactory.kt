package app.core

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.launch

/**
 * One invokable covering several actions, chosen by id: 0 signs in with Google, 1 refreshes the
 * signed-in user's session, 2 sends the app to the home screen.
 */
class ActivityActionFactory(
    private val activity: MainActivity,
    private val id: Int
) : () -> Any {
    /**
     * Ids 0 to 2 return Unit after starting work; any other id returns Unit at once.
     */
    override operator fun invoke(): Any {
        return when (id) {
            0 -> {
                // The task is tied to the activity lifecycle, so it is cancelled when the activity
                // is destroyed.
                activity.lifecycleScope.launch(block = ActivityStartTask(activity))
                Unit
            }
            1 -> {
                activity.lifecycleScope.launch(block = ActivityRefreshTask(activity))
                Unit
            }
            2 -> {
                // Sends the app to the home screen, or moves the task back if that is not allowed.
                val host = activity.exitHandler.activity
                // ACTION_MAIN with CATEGORY_HOME opens the launcher; NEW_TASK is needed because
                // the launcher runs in its own task.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    host.startActivity(intent)
                } catch (e: SecurityException) {
                    // Fallback if starting the home intent throws SecurityException: the task is
                    // moved back, so the activity is kept rather than finished.
                    host.moveTaskToBack(true)
                }
                Unit
            }
            // Ids 3 to 6 and above built view models (artwork, generation, Firebase initializer,
            // main screen, prompt) of another version of the app, which this tree does not hold
            // and whose results no caller reads; they start nothing.
            else -> Unit
        }
    }
}
