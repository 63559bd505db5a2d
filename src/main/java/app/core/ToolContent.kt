/*
 * Task completion listener with two modes set by kind. Kind 0 treats first as a review manager and
 * second as the business logic. When the review-info request succeeds with a non-null result, it
 * launches the in-app review flow on the activity and then attaches a listener that logs the
 * prompt. A failed request reports its exception, if there is one. Other kinds pass second, cast
 * to an Intent, to first.
 */
package app.core

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ToolContent<T>(
    private val kind: Int,
    private val first: Any,
    private val second: Any
): OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> {
                val reviewManager = first as ReviewManager
                val businessLogic = second as BusinessLogic2
                if (task.isSuccessful) {
                    (task.result as ReviewInfo?)?.let { reviewInfo ->
                        val result = reviewManager.launchReviewFlow(
                            businessLogic.activity,
                            reviewInfo
                        )
                        // The kind-0 logging listener runs whatever the outcome of the review flow
                        // task.
                        result.addOnCompleteListener(
                            LogOnCompleteListener(
                                businessLogic,
                                0
                            )
                        )
                    }
                } else {
                    task.exception?.let {
                        businessLogic.eventLogger.reportError(it, "RatingPromptManager.showRatingPrompt")
                    }
                }
            }

            else -> {
                (first as d8.g_2).a(second as Intent)
            }
        }
    }
}
