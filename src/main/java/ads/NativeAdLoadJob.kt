/*
 * Loads one native ad for the controller, appends it to the controller's list of loaded ads and
 * publishes Loading and Loaded through the controller's state.
 */
package ads

import android.app.Activity
import com.telvorix.alledor.domain.model.NativeAdViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NativeAdLoadJob(
    private val nativeAdController: NativeAdController,
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adState = nativeAdController.adState
        @Suppress("UNCHECKED_CAST")
        val nativeAds = nativeAdController.loadedAds as ArrayList<NativeAdViewData>
        // Loading is published only for the first ad, so later loads leave the state as it was
        // until the new ad arrives.
        if (nativeAds.isEmpty()) {
            adState.set(AdLoadState.Loading)
        }
        val adId = nativeAdController.adData.getAdId(activity)
        // Suspends on Dispatchers.Default until NativeAdRequestJob resumes with a delivered ad.
        val request = withContext(Dispatchers.Default, NativeAdRequestJob(activity, adId, nativeAdController))
        // The stored copy gets a no-op onClick in place of the default.
        nativeAds.add(NativeAdViewData(nativeAd = request.nativeAd).copy(onClick = { }))
        adState.set(AdLoadState.Loaded)
    }
}
