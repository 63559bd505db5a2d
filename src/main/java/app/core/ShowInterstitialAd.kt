/*
 * Shows an interstitial ad and reports its lifecycle into a producer channel. The sequence is
 * AdShowStarted, then AdShowDismissed or AdShowError.
 */
package app.core

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure
import app.lambda.ShowAdLambda

object ShowInterstitialAdHelper {
    suspend fun InterstitialAd.showAndAwaitDismiss(scope: ProducerScope<Any>) {
        // The callback is assigned before awaitAdDismiss runs, so it is already in place when
        // ShowAdLambda acts on the ad.
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                scope.trySend(AdShowDismissed).onFailure {
                    // If the channel refuses the event, the whole producer is cancelled, with the
                    // send failure as the cause.
                    scope.cancel(CancellationException(null, it))
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                scope.trySend(AdShowError(adError)).onFailure {
                    scope.cancel(CancellationException(null, it))
                }
            }
        }
        // The result of this send is ignored; only the callback events cancel the scope when their
        // send fails.
        scope.trySend(AdShowStarted)
        scope.awaitAdDismiss(ShowAdLambda(this))
    }
}
