/*
 * Turns the callback-based AdLoader into a suspend call. It builds a loader for the given ad unit,
 * requests one native ad with video starting muted, and resumes with that ad wrapped in
 * NativeAdRequestResult. Load errors go to the NativeAdLoadCallback listener bound to the
 * controller, not to this continuation.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class NativeAdRequestJob(
    private val activity: Activity,
    private val adUnitId: String,
    private val nativeAdController: NativeAdController
) : suspend (CoroutineScope) -> NativeAdRequestResult {
    override suspend fun invoke(scope: CoroutineScope): NativeAdRequestResult {
        return suspendCancellableCoroutine { continuation ->
            val unifiedAd = AdLoader.Builder(activity, adUnitId)
            // Resumption happens only here, when the loader delivers a native ad.
            unifiedAd.forNativeAd { nativeAd ->
                continuation.resume(NativeAdRequestResult(nativeAd))
            }
            unifiedAd.withAdListener(NativeAdLoadCallback(nativeAdController))
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
            unifiedAd.withNativeAdOptions(adOptions)
            val adLoader = unifiedAd.build()
            // The request is built with one test device registered before it is sent.
            val adRequest = AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build()
            adLoader.loadAd(adRequest)
            continuation.invokeOnCancellation { }
        }
    }
}
