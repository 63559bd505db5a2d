package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.AuthViewModel
import app.viewmodel.BlockedUsersViewModel
import app.viewmodel.FirebaseViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SelectProfileViewModel
import com.telvorix.alledor.feature.follow_stats.presentation.FollowStatsViewModel
import com.telvorix.alledor.feature.followers.presentation.FollowersViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged

class FollowersScreenObserver(
    private val appContext: android.content.Context,
    private val followersViewModel: FollowersViewModel,
    private val followStatsViewModel: FollowStatsViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    private val blockedUsersViewModel: BlockedUsersViewModel,
    private val profileViewModel: ProfileViewModel,
    private val selectedProfileViewModel: SelectProfileViewModel,
    private val authViewModel: AuthViewModel,
    private val eventLogger: AnalyticsTrackerImpl,
    firebaseViewModel: FirebaseViewModel
) : LifecycleEventObserver {

    /**
     * Holds the current load so a restart can cancel it; null until the first restartLoad call.
     */
    private var loadJob: kotlinx.coroutines.Job? = null

    // Both states are derived from the same FirebaseViewModel state flow
    private val followersState = firebaseViewModel.viewModelState.map { it.authState.userOrNull }.distinctUntilChanged()

    /**
     * Yields null unless the billing state is BillingData, so collectors must handle a missing
     * config.
     */
    private val followStatsState = firebaseViewModel.viewModelState
        .map {
            val state = it.userBillingState as? UserBillingState.BillingData
            state?.config
        }
        .distinctUntilChanged()

    /**
     * Starts a fresh load for the given user and profile, replacing any load already running.
     */
    internal fun restartLoad(scope: LifecycleCoroutineScope, userId: String, profileId: String) {
        // Both ids must be non-empty, otherwise this throws IllegalArgumentException before
        // anything is cancelled.
        require(userId.isNotEmpty())
        require(profileId.isNotEmpty())
        // Cancelling first keeps two loads from racing to write results for different profiles.
        loadJob?.cancel()
        loadJob = scope.launch {
            FollowersLoadCoroutine(this@FollowersScreenObserver, userId, profileId).invoke()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE starts the listener, so it is launched once per created owner and stops
        // when that owner's lifecycle scope ends.
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                FollowersListenerCoroutine(this@FollowersScreenObserver, source).invoke()
            }
        }
    }
}
