package ads

import androidx.lifecycle.B_2

class LifecycleAdJob(
    private val adManager: AdConsentObserver,
    private val lifecycleOwner: B_2,
) {
    suspend fun run() {
        // Suspends for as long as observeConsentState does, tied to the given lifecycle owner.
        adManager.observeConsentState(lifecycleOwner)
    }
}
