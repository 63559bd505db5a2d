/*
 * Pairs the latest auth state with the latest preferences and sends each pair to the kind-1
 * profile-sync collector. Pairs start once both flows have a value, and a new one follows each
 * change to either.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class FlowCollectCoroutine5(
    private val owner: AppStartupObserver
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        combine(
            owner.authViewModel.authState,
            owner.preferencesViewModel.preferences
        ) { authState, preferences -> authState to preferences }
            .collect(ProfileSyncCollector(owner, kind = 1))
    }
}
