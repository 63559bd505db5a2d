/*
 * Dispatches each BlockedUsersAction to the use case. Load fetches the blocked list for the
 * action's user and writes it into the owner's view model state, or sends the failure to the
 * owner's event logger. Block adds the user to the blocked list and leaves the state untouched.
 * emit only forwards to handleAction, so the class works as a flow collector or can be called
 * directly.
 */
package app.core

import com.telvorix.alledor.domain.logic.BlockedUsersAction
import com.telvorix.alledor.domain.use_case.BlockedUsersUseCase
import kotlinx.coroutines.flow.FlowCollector

class BlockedUsersHandler(
    private val blockedUsersUseCase: BlockedUsersUseCase,
    private val owner: BlockedUsersObserver
) : FlowCollector<BlockedUsersAction> {

    override suspend fun emit(value: BlockedUsersAction) {
        handleAction(value)
    }

    suspend fun handleAction(action: BlockedUsersAction) {
        when (action) {
            is BlockedUsersAction.Load -> {
                val blockedUser = blockedUsersUseCase.getBlockedUsers(action.userId)
                // A failed load keeps the previously published state, because the error is only
                // logged.
                blockedUser.fold(
                    onSuccess = {
                        owner.blockedUsersViewModel._blockedUsersState.value = it
                    },
                    onFailure = { owner.eventLogger.reportError(it, "BlockedUsersManager.handleActions") }
                )
            }

            is BlockedUsersAction.Block ->
                blockedUsersUseCase.addBlockedUser(action.userId, action.blockedUser)
        }
    }
}
