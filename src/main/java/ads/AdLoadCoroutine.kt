package ads

import android.app.Activity
import app.core.AdController
import com.google.android.gms.ads.AdRequest

import callbacks.ControllerCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.ads.rewarded.RewardedAd

// ==== FUNCTION ====
internal suspend fun loadAdCoroutine(
    activity: Activity,
    adUnitId: String,
    cancelHandler: AdController,
): AdEvent =
    suspendCancellableCoroutine { cont ->
        val currentActivity = activity
        val applicationContext = currentActivity.applicationContext
        val requestBuilder = AdRequest.Builder()
        val request = requestBuilder.build()
        // The callback resumes this continuation exactly once, with either a success or a failure
        // event.
        val callback = AdLoadCallback(cont)
        RewardedAd.load(applicationContext, adUnitId, request, callback)
        // Cancelling the waiting coroutine hands cleanup to the controller; the load call itself
        // is not undone here.
        cont.invokeOnCancellation(ControllerCallback(cancelHandler, 5))
    }
