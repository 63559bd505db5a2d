/*
 * Feeds each value of the device view model's flow to an AdScopeLauncher; collectLatest cancels
 * unfinished handling of a value when a newer one arrives.
 */
package ads

import androidx.lifecycle.B_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectStateJob(
    private val adManager: AdConsentObserver,
    private val lifecycleOwner: B_2,
) {
    suspend fun run(scope: CoroutineScope) {
        adManager.deviceViewModel.flow.collectLatest(
            AdScopeLauncher(
                scope = scope,
                adManager = adManager,
                lifecycleOwner = lifecycleOwner,
            ),
        )
    }
}
