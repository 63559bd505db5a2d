/*
 * Holds the list of blocked profiles and a stream of blocked-user actions. Blocking runs
 * BlockUserJob, which appends to the list first and then emits a Block action. Jobs in the same
 * module write the internal fields, and readers get the read-only views.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.telvorix.alledor.domain.logic.BlockedUsersAction
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BlockedUsersViewModel(
    app: Application
) : AndroidViewModel(app) {
    internal val _blockedUsersState: MutableStateFlow<List<UserProfile>> =
        MutableStateFlow(emptyList())
    val blockedUsers: StateFlow<List<UserProfile>> = _blockedUsersState.asStateFlow()

    /**
     * No replay or buffer, so emit suspends until each active collector takes the action, and an
     * action emitted with no collector is lost.
     */
    internal val _blockedUsersEvents: MutableSharedFlow<BlockedUsersAction> = MutableSharedFlow()
    val blockedUsersFlow: Flow<BlockedUsersAction?> = _blockedUsersEvents.asSharedFlow()

    /**
     * [userId] blocks [profile]: it leaves the feeds at once and is stored with the user's blocked
     * users.
     */
    fun blockUser(profile: UserProfile, userId: String) {
        viewModelScope.launch { BlockUserJob(this@BlockedUsersViewModel, profile, userId).run() }
    }
}
