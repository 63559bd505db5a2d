/*
 * Suspends the caller until an ad load for the given unit id reports back through AdLoadCallback.
 * It then returns the AdEvent that the callback delivers.
 */
package ads

import android.app.Activity
import app.core.AdController
import b5.g_2
import b5.h_2
import callbacks.ControllerCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import u5.c_2

// ==== FUNCTION ====
internal suspend fun loadAdCoroutine(
    activity: Activity,
    adUnitId: String,
    cancelHandler: AdController,
): AdEvent =
    suspendCancellableCoroutine { cont ->
        val currentActivity = activity
        val applicationContext = currentActivity.applicationContext
        val requestBuilder = g_2(1)
        val request = h_2(requestBuilder)
        val callback = AdLoadCallback(cont)
        // The load call returns before the result is known; the callback later resumes cont.
        c_2.load(applicationContext, adUnitId, request, callback)
        // If the waiting coroutine is cancelled, a ControllerCallback built from cancelHandler is
        // invoked.
        cont.invokeOnCancellation(ControllerCallback(cancelHandler, 5))
    }
