package app.core

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.AuthViewModel
import app.viewmodel.DeviceViewModel
import app.viewmodel.FirebaseViewModel
import app.viewmodel.TokenRefreshFailedEvent
import app.viewmodel.TokenRefreshedEvent
import app.viewmodel.TokenUpdate
import app.viewmodel.UserUpdated
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.use_case.CacheDatabaseImpl
import com.telvorix.alledor.domain.use_case.TokenUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.math.min

class TokenSessionObserver(
    private val authViewModel: AuthViewModel,
    eventLogger: AnalyticsTrackerImpl,
    private val serviceManagerViewModel: AdManagerViewModel,
    firebaseViewModel: FirebaseViewModel,
    private val deviceViewModel: DeviceViewModel,
    private val context: Context?,
) : LifecycleEventObserver {
    private var tokenJob: Job? = null

    /**
     * Held as the AnalyticsTracker interface, so only its members are reachable from this class.
     */
    private val eventLogger: AnalyticsTracker = eventLogger

    // Token use case derived from the Firebase clients and the token cache
    private val tokenUseCaseFlow: Flow<TokenUseCase> = firebaseViewModel.datasource(this.eventLogger).map { datasource ->
        TokenUseCase(datasource, CacheDatabaseImpl(context!!))
    }

    private var sessionId = ""

    /**
     * The three collectors start only on ON_CREATE and run in the owner's lifecycleScope, so they are
     * cancelled with the owner.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                source.lifecycleScope.launch {
                    source.syncSubscriptionStatus()
                }
                source.lifecycleScope.launch {
                    source.collectSettings()
                }
                source.lifecycleScope.launch {
                    source.collectTokenRequests()
                }
            }
            else -> {}
        }
    }

    /**
     * Cancels the running loop and stamps a fresh session id before launching. The loop compares
     * its own id with this field, so a loop that misses the cancel still returns at its next
     * check.
     */
    private fun LifecycleOwner.restartSession(user: User, useCache: Boolean = true) {
        tokenJob?.cancel()
        sessionId = UUID.randomUUID().toString()
        tokenJob = lifecycleScope.launch {
            refreshTokenLoop(user.id, sessionId, useCache)
        }
    }

    /**
     * Runs one token session for the given key. The cached token, if any (and useCache), is applied first and
     * held for 30 minutes before the first network fetch. A successful fetch waits 30 minutes; a
     * failure waits 1s, 2s, 4s and so on, doubling up to the 2 minute cap.
     */
    private suspend fun refreshTokenLoop(key: String, sessionId: String, useCache: Boolean) {
        var backoff = 1000L  // 1s
        val maxBackoff = 2 * 60_000L  // cap at 2 minutes
        // Suspends until the Firebase clients are all set.
        val tokenUseCase = tokenUseCaseFlow.first()
        val cachedToken = tokenUseCase.getCachedToken(key)
        if (useCache && cachedToken.isSuccess) {
            val token = cachedToken.getOrThrow()
            authViewModel.applyAuthActions(
                actions = listOf(
                    UserUpdated(listOf(TokenUpdate(token = token)))
                )
            )
            serviceManagerViewModel.setManager(MonaiUpdateManager.instance)
            with(eventLogger) {
                setKey("valid_token", token.valid.toString())
                logEvent(TokenRefreshedEvent)
            }
            delay(30*60*1000L)   // 30 min
            backoff = 1000L
        }
        // A newer session may have started during the 30 minute wait; this session then stops
        // without fetching.
        if (sessionId != this@TokenSessionObserver.sessionId) {
            // a newer token session has started
            return
        }
        while (true) {
            val tokenResult = tokenUseCase.getToken(key)
            if (tokenResult.isSuccess) {
                val token = tokenResult.getOrThrow()
                authViewModel.applyAuthActions(
                    actions = listOf(
                        UserUpdated(listOf(TokenUpdate(token)))
                    )
                )
                serviceManagerViewModel.setManager(MonaiUpdateManager.instance)
                tokenUseCase.cacheToken(key, token)
                with(eventLogger) {
                    setKey("valid_token", token.valid.toString())
                    logEvent(TokenRefreshedEvent)
                }
                delay(30*60*1000L)   // 30 min
                // Any success resets the backoff, so the next failure starts again at 1s.
                backoff = 1000L
            } else {
                with(eventLogger) {
                    setKey("valid_token", "false")
                    logEvent(TokenRefreshFailedEvent)
                }
                delay(backoff)
                backoff = min(backoff * 2, maxBackoff)
            }
            // Checked after every wait, so a replaced session never applies a stale token over a
            // newer one.
            if (sessionId != this@TokenSessionObserver.sessionId) {
                // a newer token session has started
                return
            }
        }
    }

    /**
     * Each newly signed-in user restarts the session; token updates of the same user, and other
     * auth states, leave any running loop untouched.
     */
    private suspend fun LifecycleOwner.syncSubscriptionStatus() {
        authViewModel.userAsSignedInUdcFlow.distinctUntilChangedBy { it.id }.collect { user ->
            restartSession(user)
        }
    }

    /**
     * A token request (AuthViewModel.onAuthStatus / validateToken: the support screen's refresh and
     * validate buttons) restarts the session of the signed-in user without its cached token, so a
     * fresh one is fetched at once.
     */
    private suspend fun LifecycleOwner.collectTokenRequests() {
        authViewModel.tokenRequests.collect { restartForSignedInUser(useCache = false) }
    }

    /**
     * Every device state emission restarts the token session for the current ready user, even if
     * the user is unchanged.
     */
    private suspend fun LifecycleOwner.collectSettings() {
        deviceViewModel.deviceState.collect { restartForSignedInUser() }
    }

    /**
     * Restarts the token session when a user is logged in with an id; otherwise does nothing.
     */
    private fun LifecycleOwner.restartForSignedInUser(useCache: Boolean = true) {
        val userState = authViewModel.authStatusState.value
        if (userState.state == AuthStatus.State.LoggedIn && userState.user.id.isNotEmpty()) {
            restartSession(userState.user, useCache)
        }
    }
}
