/*
 * Shows the personal feed for the profile selected in the handler's state, together with its
 * follow stats. It reads the profile from the state holder, keeps a feed grid state per profile
 * id, and asks for that profile's feed each time the id changes. The content goes inside the main
 * scaffold, with follow callbacks passed through.
 */
package app.ui.compose

import com.telvorix.alledor.domain.logic.FollowRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.telvorix.alledor.domain.logic.FeedRequest
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel

@Composable
internal fun FollowStatsContentImpl(
    state: PredictionHandler,
    onFollowRequest: (FollowRequest) -> Unit,
    followStats: FollowStats,
    onShowFollowers: (UserProfile) -> Unit,
    onShowFollowing: (UserProfile) -> Unit,
) {
    // The cast requires the handler to also be a `BaseViewModels`. Any other implementation throws
    // here.
    val profile = (state as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.selectedProfile }
    val feedViewModel: FeedViewModel = viewModel()
    // The key includes the profile id, so each profile keeps its own grid state, for example
    // "PersonalFeed_42".
    val gridState = rememberFeedGridState("PersonalFeed_" + profile.id, feedViewModel)
    // A new profile asks for that profile's feed.
    LaunchedEffect(profile.id) {
        // A profile with an empty id requests no feed.
        if (profile.id.isNotEmpty()) {
            state.setFeed(FeedRequest.Profile(profile))
        }
    }
    MainScreenScaffold(state, true) {
        PersonalFeedContent(
            state,
            gridState,
            profile,
            followStats,
            onShowFollowers,
            onShowFollowing,
            onFollowRequest,
        )
    }
}
