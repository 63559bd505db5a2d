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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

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

    // Both states are derived from FirebaseViewModel's client flows
    private val followersState = firebaseViewModel.auth.map { it?.currentUser }.distinctUntilChanged()

    /**
     * Yields null until the remote config client is set, so collectors must handle a missing
     * config.
     */
    private val followStatsState = firebaseViewModel.remoteConfig
        .map {
            val state = it
            state?.all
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

    /**
     * One load started by FollowersScreenObserver.restartLoad: points the followers and following
     * lists at userId. profileId is the signed-in profile the load is made for.
     */
    private inner class FollowersLoadCoroutine(
        private val observer: FollowersScreenObserver,
        private val userId: String,
        private val profileId: String,
    ) {
        suspend operator fun invoke() {
            observer.followersViewModel.onGetFollowers(userId)
            observer.followersViewModel.onGetFollowing(userId)
        }
    }

    /**
     * Listener started by FollowersScreenObserver on ON_CREATE: whenever the selected profile or the
     * signed-in profile changes, and both ids are set, it restarts the load in the owner's scope.
     */
    private inner class FollowersListenerCoroutine(
        private val observer: FollowersScreenObserver,
        private val owner: LifecycleOwner,
    ) {
        suspend operator fun invoke() {
            combine(
                observer.selectedProfileViewModel.profile,
                observer.profileViewModel.profileState,
            ) { selected, own -> selected.id to own.id }
                .filter { (userId, profileId) -> userId.isNotEmpty() && profileId.isNotEmpty() }
                .distinctUntilChanged()
                .collect { (userId, profileId) ->
                    observer.restartLoad(owner.lifecycleScope, userId, profileId)
                }
        }
    }
}
