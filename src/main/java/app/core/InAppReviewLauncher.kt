package app.core

import androidx.activity.ComponentActivity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Shows Google Play's in-app review card over the activity.
 */
class InAppReviewLauncher(
    private val activity: ComponentActivity,
) {
    /**
     * Created on the first launch rather than with the activity.
     */
    private val reviewManager by lazy { ReviewManagerFactory.create(activity) }

    /**
     * Requests a review flow and launches it. [callback] gets true once the flow has finished, or
     * false if no flow could be had; Play does not tell whether a review was left or the card was
     * shown at all.
     */
    fun launch(callback: (Any?) -> Unit) {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // The callback runs once per launch: when this flow completes, or from the failed
                // request below.
                reviewManager.launchReviewFlow(activity, request.result)
                    .addOnCompleteListener { flow -> callback(flow.isSuccessful) }
            } else {
                callback(false)
            }
        }
    }
}
