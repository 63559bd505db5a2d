package ads

import app.collect.CollectorDispatch
import app.core.AdController
import handlers.FlowErrorHandler
import kotlinx.coroutines.CompletableDeferred
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

// ==== FUNCTION ====
internal suspend fun showAdCoroutine(
    activityCallback: AdController,
    ad: RewardedAd,
    deferred: CompletableDeferred<Any?>,
) {
    val producer = FullScreenAdContinuation(ad, null)
    val adEvents = callbackFlow(producer)
    val errorHandler = FlowErrorHandler(3, null, 2)
    // Errors in the ad event flow go to the handler rather than ending the caller with an
    // exception.
    val caught = adEvents.catch(errorHandler)
    val safeFlow = caught
    // The collector is given the deferred so it can complete it and release the waiting caller.
    safeFlow.collect(CollectorDispatch(11, activityCallback, deferred))
}
