/*
 * Blocks a profile in two steps: adds it to the blocked-users state at once, then emits a Block
 * action for collectors of blockedUsersFlow.
 */
package app.viewmodel

import com.telvorix.alledor.domain.logic.BlockedUsersAction
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.update

class BlockUserJob(
    private val viewModel: BlockedUsersViewModel,
    private val profile: UserProfile,
    private val blockedUserId: String
) {
    suspend fun run() {
        viewModel._blockedUsersState.update { it + profile }
        viewModel._blockedUsersEvents.emit(BlockedUsersAction.Block(profile, blockedUserId))
    }
}
