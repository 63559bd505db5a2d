package app.core

import app.viewmodel.BlockedUsersLoadJob

@Suppress("SameParameterValue")
class ScopedCollectJob(val owner: BlockedUsersObserver) {
    suspend fun run() {
        // Runs the user setup under the blocked users scope of the service manager.
        owner.serviceManagerViewModel.collectManager(
            manager = BlockedUsersKey.key,
            stateCollector = {
                owner.serviceManagerViewModel.setManager(BlockedUsersKey.key)
                // Asks for the blocked list of each signed-in user as the user changes.
                owner.authViewModel.userAsSignedInUdcFlow.collect { BlockedUsersLoadJob(owner.blockedUsersViewModel, it).run() }
            }
        )
    }
}
