/*
 * Skips the first preferences emission with drop(1), so only later values reach the
 * PreferenceUpdateCollector.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

class CollectAdsJob(
    private val owner: PreferencesObserver,
) {
    suspend fun run(scope: CoroutineScope) {
        owner.repository.preferences.drop(1).collect(PreferenceUpdateCollector(owner, 0))
    }
}
