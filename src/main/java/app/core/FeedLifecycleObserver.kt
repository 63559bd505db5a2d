package app.core

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.viewmodel.AlleDorViewModel
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AuthViewModel
import app.viewmodel.BlockedUsersViewModel
import app.viewmodel.FirebaseViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SelectProfileViewModel
import app.viewmodel.UserPreferencesViewModel
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel
import com.telvorix.alledor.feature.follow_stats.presentation.FollowStatsViewModel
import com.telvorix.alledor.domain.use_case.FeedUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class FeedLifecycleObserver(
    private val appContext: Context,
    internal val feedViewModel: FeedViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    internal val navigationViewModel: NavigationViewModel,
    internal val uiStateViewModel: AlleDorViewModel,
    internal val selectedProfileViewModel: SelectProfileViewModel,
    internal val authViewModel: AuthViewModel,
    internal val profileViewModel: ProfileViewModel,
    internal val preferencesViewModel: UserPreferencesViewModel,
    internal val blockedUsersViewModel: BlockedUsersViewModel,
    internal val followStatsViewModel: FollowStatsViewModel,
    private val eventLogger: AnalyticsTracker,
    firebaseViewModel: FirebaseViewModel
) : LifecycleEventObserver {

    /**
     * Only emissions where isFollowing is false pass, and a value equal to the previous passed one
     * is dropped, so repeated identical non-following states reach collectors once.
     */
    private val firebaseFlow = followStatsViewModel.userFollowStats
        .filter { !it.isFollowing }
        .distinctUntilChanged()

    /**
     * Registered as a lifecycle observer; all work starts from ON_CREATE, other events are
     * ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Once FeedManager's prerequisites are met it is marked; then repeatOnLifecycle(CREATED)
            // restarts collection each time the owner reaches CREATED and cancels it when the owner
            // is destroyed, so the feed is collected for the whole created span.
            source.lifecycleScope.launch {
                serviceManagerViewModel.collectManager(FeedManagerTag.FEED_MANAGER) {
                    serviceManagerViewModel.setManager(FeedManagerTag.FEED_MANAGER)
                    source.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        launch { collectFeedRequests() }
                        // The personal feed's tab picks and the current route decide which feed is asked for.
                        launch { uiStateViewModel.actionsEventsFlow.collectPersonalFeedState(this@FeedLifecycleObserver) }
                        launch { FlowCollectCoroutine4(this@FeedLifecycleObserver)() }
                        collectFeedData(source)
                    }
                }
            }
        }
    }

    /**
     * Each feed that is set becomes the active feed, a paged flow kept in the owner's scope.
     */
    private suspend fun collectFeedData(lifecycleOwner: LifecycleOwner) {
        feedViewModel.feedData.collect {
            if (it != null) feedViewModel.setActiveFeed(feedUseCase.first().getFeed(it, lifecycleOwner.lifecycleScope))
        }
    }

    // Feeds are built by the feed use case on the Firebase datasource
    internal val feedUseCase = firebaseViewModel.datasource(eventLogger).map { FeedUseCase(appContext, eventLogger, it) }

    /**
     * Each feed request, with the signed-in user, profile, preferences, blocked users and follow
     * stats it is built for, is handed with its init data to FeedCollector.
     */
    private suspend fun collectFeedRequests() {
        combine(
            feedViewModel.feedRequest,
            authViewModel.userAsSignedInUdcFlow,
            profileViewModel.profileState,
            preferencesViewModel.userPreferencesState,
            combine(blockedUsersViewModel.blockedUsers, followStatsViewModel.userFollowStats, ::Pair),
        ) { request, user, profile, preferences, (blocked, stats) ->
            request to feedUseCase.first().createFeedInitData(request, user, profile, blocked, stats, preferences.birthday, preferences.nsfwFilter)
        }.collect(FeedCollector(this))
    }

    private suspend fun collectUiState() {
        uiStateViewModel.actionsEventsFlow
            .collect { uiState ->
                serviceManagerViewModel.showStringResSnackBar(
                    appContext.getString(uiState.snackBarStringRes),
                    uiState.isImagesLimitedSnackBarAction
                )
                // snackBarAction is re-read with !! after the null check because it is a property
                // of uiState, not a local.
                if (uiState.snackBarAction != null) {
                    navigationViewModel.navigate(uiState.snackBarAction!!)
                }
            }
    }

}
