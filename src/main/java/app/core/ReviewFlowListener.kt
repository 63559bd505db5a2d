package app.core

import app.viewmodel.RatingPromptShownEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Completion of the in-app review request started by the rating prompt (AppEventCollector kind 7):
 * a granted request launches the review flow on the observer's activity and logs the prompt as
 * shown once that flow ends; a failed request is reported. Only kind 0 is built.
 */
class ReviewFlowListener(
    private val kind: Int,
    private val reviewManager: ReviewManager,
    private val observer: ActivityLifecycleObserver,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // The prompt is logged as shown once the review flow completes, whether that flow
        // succeeded or failed.
        if (task.isSuccessful) {
            // A successful task with a null result launches nothing and reports nothing.
            task.result?.let { reviewInfo ->
                reviewManager.launchReviewFlow(observer.activity, reviewInfo)
                    .addOnCompleteListener { observer.eventLogger.logEvent(RatingPromptShownEvent) }
            }
        } else {
            // A failed task that carries no exception is neither reported nor logged.
            task.exception?.let {
                observer.eventLogger.reportError(it, "RatingPromptManager.showRatingPrompt")
            }
        }
    }
}
