/*
 * Receives the result of an interstitial load and writes it back into the owning controller. On
 * failure it drops any show job, logs the error code and marks the state Failed. On success it
 * stores a show job for the ad, attaches a full-screen callback, logs the load and marks the state
 * Loaded.
 */
package ads

import app.core.AdFullScreenCallback
import app.viewmodel.InterstitialEvent
import app.viewmodel.InterstitialLoadedEvent
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(private val interstitialAdController: InterstitialAdController) :
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Clearing the show job makes a later showAd call do nothing instead of showing an ad from
        // an earlier load.
        interstitialAdController.showJob = null
        interstitialAdController.eventLogger.logEvent(InterstitialEvent(adError.code))
        interstitialAdController.adState.update(AdLoadState.Failed)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        interstitialAdController.showJob = InterstitialShowJob(interstitialAd)
        // The full-screen callback is attached before the state turns Loaded, so it is already in
        // place by the time observers see the ad as ready.
        interstitialAd.fullScreenContentCallback = AdFullScreenCallback(interstitialAdController, 2)
        interstitialAdController.eventLogger.logEvent(InterstitialLoadedEvent)
        interstitialAdController.adState.update(AdLoadState.Loaded)
    }
}
