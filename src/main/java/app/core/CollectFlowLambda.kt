package app.core

import com.google.android.gms.ads.interstitial.InterstitialAd
import app.collectors.MultiCollector
import app.common.ErrorActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

class CollectFlowLambda(
    val viewModel: AdController,
    val repository: InterstitialAd,
    val scope: kotlinx.coroutines.CompletableDeferred<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val flow = callbackFlow(AdEventsLambda(repository, null))
        val errorAction = ErrorActionLambda(3, null, 1)
        // Ad events are wrapped with the error action before collection, so the collector receives
        // the handled flow.
        val handled = flow.catch(errorAction)
        handled.collect(MultiCollector(9, viewModel, scope))
    }
}
