package ads

import app.core.AdManagerKey
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Asks for consent and starts the ads, sets the ads-initialized key, then collects ad requests each
 * time the owner reaches CREATED.
 */
class ConsentRepeatOnCreated(private val observer: AdConsentObserver, private val owner: LifecycleOwner) {

    suspend operator fun invoke() {
        observer.initializeAds()
        observer.serviceManagerViewModel.setManager(AdManagerKey.key)
        // repeatOnLifecycle suspends until the owner is destroyed and restarts the block whenever
        // the state is re-entered.
        owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            observer.observeConsentState(owner)
        }
    }
}
