/*
 * Builds a flow of full-screen events for the given ad and passes it through a FlowErrorHandler
 * and a wrapper. Every resulting event is then collected by a CollectorDispatch that also holds
 * the controller and the deferred.
 */
package ads

import app.collect.CollectorDispatch
import app.core.AdController
import handlers.FlowErrorHandler
import kotlinx.coroutines.CompletableDeferred
import u5.c_2

// ==== FUNCTION ====
internal suspend fun showAdCoroutine(
    activityCallback: AdController,
    ad: c_2,
    deferred: CompletableDeferred<Any?>,
) {
    val producer = FullScreenAdContinuation(ad, null)
    val adEvents = tb.u_2.h(producer)
    val errorHandler = FlowErrorHandler(3, null, 2)
    val caught = tb.Q_2(adEvents, errorHandler, null)
    val safeFlow = O2.s_2(caught)
    // Collection suspends here until the flow ends; profileAd waits on this same deferred.
    safeFlow.collect(CollectorDispatch(11, activityCallback, deferred))
}
