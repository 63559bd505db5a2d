/*
 * Wraps one loaded InterstitialAd and shows it on the main thread when invoked with an activity,
 * since showing touches the UI.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterstitialShowJob(
    private val interstitialAd: InterstitialAd
) : suspend (Activity) -> Unit {
    override suspend fun invoke(activity: Activity) {
        withContext(Dispatchers.Main) {
            interstitialAd.show(activity)
        }
    }
}
