/*
 * Profile screen pieces: a loading message, a stats header with an overflow menu, a route that
 * feeds a handler's follow stats into the content, and the dropdown that offers blocking. In the
 * header, the overflow button toggles `showMenu`. The menu item closes the menu and raises
 * `showBlockConfirmation`. The dialog bound to that flag turns confirmation into
 * `FollowRequest.Block` through `onBackClick`, and its dismiss callback lowers the flag again. All
 * three flags are local remembered state, so they reset whenever the header leaves composition.
 */
package app.ui.compose

import com.telvorix.alledor.domain.logic.FollowRequest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import menu.MenuToggleButton

@Composable
internal fun ProfileLoadingIndicator() {
    // A column filling the screen holds the message at its top, centred across the width.
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(id = R.string.loading_profile),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

@Composable
internal fun ProfileStats(
    profile: UserProfile,
    stats: FollowStats,
    onFollowersClick: (UserProfile) -> Unit,
    onFollowingClick: (UserProfile) -> Unit,
    onBackClick: (FollowRequest) -> Unit,
) {
    Box {
        // Uploads taps do nothing here. The following callback is wrapped to pass the shown
        // profile, while the followers callback is handed on unchanged.
        FollowStatsSection(
            profile = profile,
            followStats = stats,
            onShowFollowers = onFollowersClick,
            onShowUploads = {},
            actions = { ProfileActions(profile, stats, onBackClick) },
            name = { ProfileDisplayName(profile) },
            uploads = { ProfileUserName(profile) },
            onShowFollowing = { onFollowingClick(profile) },
            avatar = { ProfileAvatar(profile) },
        )
        Row(
            modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // These flags are remembered inside the `Row`, so they survive recomposition but not
            // removal of `ProfileStats`.
            var showBlockConfirmation by remember { mutableStateOf(false) }
            var showReportConfirmation by remember { mutableStateOf(false) }
            var showMenu by remember { mutableStateOf(false) }
            // Each dialog gets its flag, an action that sends a request for the user it confirms,
            // and a reset that lowers the flag.
            showFollowRequestDialog(showBlockConfirmation, { onBackClick(FollowRequest.Block(it)) }, { showBlockConfirmation = false }, profile) {
                BlockUserMessage(profile)
            }
            showFollowRequestDialog(showReportConfirmation, { onBackClick(FollowRequest.Block(it)) }, { showReportConfirmation = false }, profile) {
                ReportUserMessage(profile)
            }
            // The toggle writes its new checked value straight into `showMenu`.
            MenuToggleButton(true, { showMenu = it }) {
                OverflowMenuIcon()
            }
            // The menu's visibility follows `showMenu`, and dismissing it clears the flag.
            BlockUserDialog(
                onBlockUser = { showBlockConfirmation = true },
                shown = showMenu,
                onDismiss = { showMenu = false },
            )
        }
    }
}

@Composable
internal fun FollowStatsRoute(handle: PredictionHandler) {
    // This cast has the same requirement as in `FollowStatsContentImpl`, and the collected stats
    // update on recomposition.
    val stats = (handle as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.followStats }
    FollowStatsContentImpl(
        handle,
        onFollowRequest = { handle.onFollowRequest(it) },
        followStats = stats,
        onShowFollowers = { handle.onShowFollowers(it) },
        onShowFollowing = { handle.onShowFollowing(it) },
    )
}

@Composable
internal fun BlockUserDialog(
    modifier: Modifier = Modifier,
    onBlockUser: () -> Unit,
    shown: Boolean,
    onDismiss: () -> Unit,
) {
    Box {
        // The menu is open exactly while `shown` is true. Closing it by tapping outside goes
        // through `onDismiss`.
        DropdownMenu(
            expanded = shown,
            onDismissRequest = onDismiss,
            modifier = modifier,
        ) {
            DropdownMenuItem(
                text = { Text(text = stringResource(id = R.string.block_user)) },
                onClick = {
                    onDismiss()
                    onBlockUser()
                },
            )
        }
    }
}
