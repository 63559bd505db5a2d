/*
 * Passes a ConsentRepeatOnCreated for this observer and owner to the ad manager view model, keyed
 * by AdManagerKey.key.
 */
package ads

import app.core.AdManagerKey
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class ConsentCollectorLaunch(private val observer: AdConsentObserver, private val owner: LifecycleOwner) {

    suspend operator fun invoke(scope: CoroutineScope) {
        observer.serviceManagerViewModel.collectManager(AdManagerKey.key, ConsentRepeatOnCreated(observer, owner)::invoke)
    }
}
