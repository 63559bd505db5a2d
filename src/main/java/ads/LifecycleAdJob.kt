/*
 * Hands the lifecycle owner to the manager's observeConsentState and suspends until that returns.
 */
package ads

import androidx.lifecycle.LifecycleOwner

class LifecycleAdJob(
    private val adManager: AdConsentObserver,
    private val lifecycleOwner: LifecycleOwner,
) {
    suspend fun run() {
        adManager.observeConsentState(lifecycleOwner)
    }
}
