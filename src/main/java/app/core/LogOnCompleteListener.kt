/*
 * Completion listener whose kind picks the action, whatever the task's outcome. Kind 0 logs that
 * the rating prompt was shown; any other kind passes the owner, cast to an Intent, to another
 * handler. A wrong owner type fails the cast.
 */
package app.core

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class LogOnCompleteListener<T>(
    private val owner: Any,
    private val kind: Int
): OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> {
                val businessLogic = owner as BusinessLogic2
                businessLogic.eventLogger.logEvent(RatingPromptShownEvent)
            }
            else -> d8.E_2.b(owner as Intent)
        }
    }
}
