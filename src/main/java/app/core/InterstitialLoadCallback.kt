/*
 * Builds an interstitial load callback that completes a suspended caller with the outcome of the
 * ad load. Because the continuation is typed Any, the caller gets either an AdLoadError or a
 * LoadedAd and has to check which one arrived.
 */
package app.core

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.telvorix.alledor.domain.use_case.resumeIfActive
import kotlinx.coroutines.CancellableContinuation

object InterstitialLoadCallbackHelper {
    /**
     * Callback for interstitial ad load operation.
     * Handles ad loading success and failure states.
     */
    fun InterstitialLoadCallback(continuation: CancellableContinuation<Any>): InterstitialAdLoadCallback {
        return object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // The SDK error is wrapped rather than thrown, so a failed load resumes the caller
                // normally.
                continuation.resumeIfActive(AdLoadError(adError))
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // Immersive mode is turned on before the ad is handed back, so it applies whenever
                // the caller shows it.
                interstitialAd.immersiveMode = true
                continuation.resumeIfActive(LoadedAd(interstitialAd))
            }
        }
    }
}
