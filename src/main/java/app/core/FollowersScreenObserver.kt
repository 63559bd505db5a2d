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
import com.telvorix.alledor.domain.use_case.FollowStatsUseCase
import com.telvorix.alledor.domain.use_case.FollowersUseCase
import com.telvorix.alledor.feature.followers.data.remote.FollowersApi
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

class FollowersScreenObserver(
    private val appContext: android.content.Context,
    val followersViewModel: FollowersViewModel,
    internal val followStatsViewModel: FollowStatsViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    internal val blockedUsersViewModel: BlockedUsersViewModel,
    internal val profileViewModel: ProfileViewModel,
    private val selectedProfileViewModel: SelectProfileViewModel,
    private val authViewModel: AuthViewModel,
    internal val eventLogger: AnalyticsTrackerImpl,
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

    // Follow counts and the follower lists are read and written through use cases on the Firebase datasource
    internal val followStatsUseCaseFlow = firebaseViewModel.datasource(eventLogger).map { FollowStatsUseCase(appContext, it) }
    internal val followersUseCaseFlow = firebaseViewModel.datasource(eventLogger).map { FollowersUseCase(appContext, FollowersApi(it)) }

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
            // Follow, unfollow and block requests, and the paged follower and following lists.
            source.lifecycleScope.launch { collectFollowRequests(source) }
            source.lifecycleScope.launch { FollowersCollector(this@FollowersScreenObserver).run() }
            source.lifecycleScope.launch { with(FollowingCombiner(this@FollowersScreenObserver)) { invoke() } }
        }
    }

    /**
     * One load started by FollowersScreenObserver.restartLoad: points the followers and following
     * lists at userId and loads its follow counts as the signed-in profile (profileId) sees them.
     */
    private inner class FollowersLoadCoroutine(
        private val observer: FollowersScreenObserver,
        private val userId: String,
        private val profileId: String,
    ) {
        suspend operator fun invoke() {
            observer.followersViewModel.onGetFollowers(userId)
            observer.followersViewModel.onGetFollowing(userId)
            FollowStatsLoader(observer, userId, profileId).run()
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
