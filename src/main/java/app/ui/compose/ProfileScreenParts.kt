package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.logic.FollowRequest
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats

/**
 * Pieces of another user's profile page (ProfileScreens.kt, FollowStatsContentImpl.kt): the feed
 * of that user's predictions under a header with their name, avatar, follow counts and actions.
 */

/**
 * The profile's predictions as a grid, with the profile header as its first row. The feed itself
 * is requested when the profile is opened, so only what the feed view model serves is shown.
 */
@Composable
fun PersonalFeedContent(
    handler: PredictionHandler,
    gridState: LazyGridState,
    profile: UserProfile,
    followStats: FollowStats,
    onShowFollowers: (UserProfile) -> Unit,
    onShowFollowing: (UserProfile) -> Unit,
    onFollowRequest: (FollowRequest) -> Unit,
) {
    // ProfileStats goes in as the header. The two empty lambdas pass nothing for the remaining
    // slots.
    FeedGrid(
        handler,
        gridState,
        { ProfileStats(profile, followStats, onShowFollowers, onShowFollowing, onFollowRequest) },
        {},
        {},
    )
}

/** Follow or unfollow, by whether the signed-in user already follows this profile. */
@Composable
fun ProfileActions(
    profile: UserProfile,
    stats: FollowStats,
    onFollowRequest: (FollowRequest) -> Unit,
) {
    // Each button sends the request along with the stats shown at tap time, so the handler sees
    // the counts the user saw.
    if (stats.isFollowing) {
        OutlinedButton(onClick = { onFollowRequest(FollowRequest.Unfollow(profile, stats)) }) {
            Text(text = stringResource(R.string.following))
        }
    } else {
        Button(onClick = { onFollowRequest(FollowRequest.Follow(profile, stats)) }) {
            Text(text = "Follow")
        }
    }
}

@Composable
fun ProfileDisplayName(profile: UserProfile) {
    // The name is limited to one line. No overflow is set, so a longer name is clipped rather than
    // ellipsized.
    Text(
        text = profile.displayName,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
    )
}

/** The user name with an @; a profile without one shows nothing. */
@Composable
fun ProfileUserName(profile: UserProfile) {
    if (profile.userName.isNotEmpty()) {
        Text(text = "@" + profile.userName, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun ProfileAvatar(profile: UserProfile) {
    AvatarContent(modifier = Modifier.size(80.dp), profile = profile)
}

@Composable
fun BlockUserMessage(profile: UserProfile) {
    // The display name is preferred, and an empty one falls back to userName. If both are empty,
    // only the label and the colon remain.
    Text(
        text = stringResource(R.string.block_user) + ": " + profile.displayName.ifEmpty { profile.userName },
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
fun ReportUserMessage(profile: UserProfile) {
    // This follows the same fallback as BlockUserMessage: display name first, then userName, and
    // only the label and colon if both are empty.
    Text(
        text = stringResource(R.string.report) + ": " + profile.displayName.ifEmpty { profile.userName },
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
fun OverflowMenuIcon() {
    Icon(Icons.Filled.MoreVert, contentDescription = "menu")
}
