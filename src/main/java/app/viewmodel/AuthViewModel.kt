package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.User
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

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
     * No replay: a token request made while no token session collects is lost.
     */
    private val _tokenRequestEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val tokenRequests: Flow<Unit> = _tokenRequestEvents.asSharedFlow()

    /**
     * The signed-in user, once logged in with an id; repeats of the same user are dropped.
     */
    val userAsSignedInUdcFlow: Flow<User> = authService
        .filter { it.state == AuthStatus.State.LoggedIn && it.user.id.isNotEmpty() }
        .map { it.user }
        .distinctUntilChanged()

    /**
     * Launched, so the caller does not wait for AuthCoordinator to take the action.
     */
    fun onAuthAction(authAction: AuthAction) {
        viewModelScope.launch { _authUpdateEvents.emit(authAction) }
    }

    /**
     * Asks the token session for a fresh token for the current user.
     */
    fun onAuthStatus() {
        viewModelScope.launch { _tokenRequestEvents.emit(Unit) }
    }

    /**
     * Like onAuthStatus, but suspends until a collector has taken the request.
     */
    suspend fun validateToken() {
        _tokenRequestEvents.emit(Unit)
    }

    /**
     * Suspends until the first login attempt has finished, logged in or failed (AuthStatus starts
     * as LoggingIn).
     */
    suspend fun awaitInitialization() {
        authStatusState.first { it.state != AuthStatus.State.LoggingIn }
    }

    /**
     * Signals a login request; suspends until its collectors have taken it.
     */
    suspend fun authenticate() {
        _loginRequestEvents.emit(Unit)
    }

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
