/*
 * Shows the host's pending interstitial ad once. A launched job clears the host's reference first,
 * so the same ad is not shown twice. Returns null when no ad is waiting.
 */
package app.core

import android.app.Activity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterstitialAdJob(
    private val adHost: AdHost,
    private val activity: Activity,
) {
    suspend fun run(scope: CoroutineScope): Unit? {
        // The ad is kept in a local because the field is nulled below.
        val ad = adHost.interstitialAd ?: return null
        val callbackReady = CompletableDeferred<Unit>()
        scope.launch(CoroutineName("InterstitialAdCallbackJob")) {
            adHost.interstitialAd = null
            callbackReady.complete(Unit)
        }
        // Show the ad on the main thread once the callback job has signalled.
        callbackReady.await()
        withContext(Dispatchers.Main) {
            ad.show(activity)
        }
        return Unit
    }
}
