/*
 * A suspend function object that starts an interstitial load for the ad unit id that AdData gives
 * for the activity, handing the result to an InterstitialLoadCallback bound to the controller.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.telvorix.alledor.domain.model.AdData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterstitialLoadJob(
    private val interstitialAdController: InterstitialAdController,
    private val adData: AdData,
    private val activity: Activity
) : suspend () -> Unit {
    override suspend fun invoke() {
        // load runs on the main thread and returns at once, so invoke finishes before the ad
        // arrives through the callback.
        withContext(Dispatchers.Main) {
            InterstitialAd.load(
                activity, adData.getAdId(activity),
                AdRequest.Builder().build(), InterstitialLoadCallback(interstitialAdController)
            )
        }
    }
}
