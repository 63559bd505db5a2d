/*
 * Combines profile updates with the auth service stream and passes each combined value to the
 * profile action collector with index 4.
 */
package app.core

import kotlinx.coroutines.flow.combine

class CombinedFlowCollector(private val owner: ProfileManager2) {
    suspend fun run() {
        combine(
            owner.profileViewModel.profileUpdates,
            owner.authViewModel.authService,
            ActionSwitchContinuation(3, null, 4)
        ).collect(ProfileActionCollector(owner, 4))
    }
}
