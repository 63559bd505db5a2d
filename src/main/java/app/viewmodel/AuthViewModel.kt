package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvorix.alledor.domain.model.AuthStatus
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

class AuthViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts at INITIAL, so collectors always see a non-null value first.
     */
    private val _authStatusState = MutableStateFlow(AuthStatus.INITIAL)
    val authStatusState: StateFlow<AuthStatus> = _authStatusState.asStateFlow()

    private val authService: Flow<AuthStatus> = authStatusState.filterNotNull()

    /**
     * Emits only when the user changes, ignoring changes to other fields of AuthStatus.
     */
    val userState: Flow<AuthStatus> = authService.distinctUntilChangedBy { it.user }

    /**
     * Emits only when the user's claims differ from the last emitted value.
     */
    val claimsState: Flow<AuthStatus> =
        authService.distinctUntilChanged { old, new -> old.user.claims == new.user.claims }

    /**
     * No replay: actions emitted before a collector subscribes are lost.
     */
    private val _authUpdateEvents = MutableSharedFlow<AuthAction>()
    val authUpdates: Flow<AuthAction?> = _authUpdateEvents.asSharedFlow()

    private val _logoutEvents = MutableSharedFlow<Unit>()
    val logoutFlow: Flow<Unit> = _logoutEvents.asSharedFlow()

    private val authReducer = AuthReducer()

    private val _loginRequestEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val loginRequests: Flow<Unit> = _loginRequestEvents.asSharedFlow()

    /**
     * Actions reduce left to right inside one atomic update; update may rerun the fold on
     * contention, so reduce should have no side effects.
     */
    fun applyAuthActions(actions: List<AuthAction>) = _authStatusState.update { current ->
        actions.fold(current) { acc: AuthStatus, action: AuthAction ->
            with(authReducer) {
                acc.reduce(action)
            }
        }
    }

    fun setPremiumAndApply(subscriptions: List<String>, isPremium: Boolean) {
        // Claim values are strings, so premium is stored as "true" or "false".
        val claimsUpdate = ClaimsUpdated(mapOf("premium" to isPremium.toString()))
        val subscriptionsUpdate = SubscriptionsUpdated(subscriptions.toImmutableList())
        // Both changes go in one UserUpdated action, so observers never see claims updated without
        // subscriptions.
        applyAuthActions(listOf(UserUpdated(listOf(claimsUpdate, subscriptionsUpdate))))
    }
}
