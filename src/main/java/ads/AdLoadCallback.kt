/*
 * Turns the two outcomes of an ad load into AdLoadFailure or AdLoadSuccess events and passes them,
 * with the waiting continuation, to resumeIfActive.
 */
package ads

import b5.n_2
import com.telvorix.alledor.domain.use_case.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import u5.c_2
import u5.d_2

// ==== CLASS ====
class AdLoadCallback(
    private val continuation: CancellableContinuation<AdEvent>,
) : d_2() {
    // ==== OVERRIDE ====
    override fun onAdFailedToLoad(error: n_2) {
        resumeIfActive(continuation, AdLoadFailure(error))
    }

    // ==== OVERRIDE ====
    override fun onAdLoaded(ad: c_2) {
        // Immersive mode is set before resuming, so the ad is already configured when the waiting
        // caller wakes up and can show it.
        ad.setImmersiveMode(true)
        resumeIfActive(continuation, AdLoadSuccess(ad))
    }
}
