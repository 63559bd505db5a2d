/*
 * Loads the controller's ad for the activity; it never calls showAd.
 */
package ads

import android.app.Activity

class ShowAdJob(
    private val adHandler: AdController,
    private val activity: Activity,
) {
    suspend fun run() {
        adHandler.loadAd(activity)
    }
}
