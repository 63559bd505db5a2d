/*
 * Wraps a callback-based ad load in a suspending call. It builds the request, starts the load and
 * resumes the coroutine from the callback.
 */
package app.core

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun loadAd(
    context: Activity,
    adUnitId: String,
    host: AdHost
): Any = suspendCancellableCoroutine { cont ->
    val applicationContext: Context = context.applicationContext
    val builder = b5.g_2(1)
    val request = b5.h_2(builder)
    /** Loads asynchronously; the callback resumes the coroutine with the load result. */
    n5.a_2.load(applicationContext, adUnitId, request, AdLoadResumer(cont))
    // Cancelling the waiting caller also cancels the host.
    cont.invokeOnCancellation {
        host.cancel()
    }
}
