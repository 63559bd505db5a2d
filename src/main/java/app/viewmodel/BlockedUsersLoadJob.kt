/*
 * Emits a Load action with the user's id on the blocked-users view model's action stream.
 */
package app.viewmodel

import com.telvorix.alledor.domain.logic.BlockedUsersAction
import com.telvorix.alledor.domain.model.User

class BlockedUsersLoadJob(private val viewModel: BlockedUsersViewModel, private val user: User) {
    suspend fun run() {
        viewModel._blockedUsersEvents.emit(BlockedUsersAction.Load(user.id))
    }
}
