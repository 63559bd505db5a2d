/*
 * Feeds every auth state the auth view model emits into a profile-sync collector set to kind 0.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class CollectCoroutine(
    private val owner: AppStartupObserver
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        owner.authViewModel.authState.collect(
            ProfileSyncCollector(owner, kind = 0)
        )
    }
}
