/*
 * Builds a flow of ad events from the interstitial ad, passes it through an ErrorActionLambda
 * handler, then collects it with a MultiCollector holding the controller and scope.
 */
package app.core

import app.ads.InterstitialAd
import app.collectors.MultiCollector
import app.common.BlockFlow
import app.common.ErrorActionLambda
import kotlinx.coroutines.CoroutineScope

class CollectFlowLambda(
    val viewModel: AdController,
    val repository: InterstitialAd,
    val scope: qb.u_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val flow = tb.u_2.h(AdEventsLambda(repository, null))
        val errorAction = ErrorActionLambda(3, null, 1)
        val handled = tb.Q_2(flow, errorAction, null)
        BlockFlow(handled).collect(MultiCollector(9, viewModel, scope))
    }
}
