package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.Badge
import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.domain.logic.PersonalFeedStateUpdate

/**
 * Feed selector of the personal profile, bound to the personal feed state; a pick is sent back
 * as a SelectedFeedUpdate.
 */
@Composable
fun PersonalFeedSelector(handler: BusinessLogic) {
    // The handler must also be a BaseViewModels, or this cast throws ClassCastException.
    val selectedFeed = (handler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.personalFeedState.selectedFeed }
    // A pick is only sent to the handler; the selector shows the new feed once the state carries
    // it.
    FeedSelector(selectedFeed) { handler.updatePersonalFeedState(PersonalFeedStateUpdate.SelectedFeedUpdate(it)) }
}

/**
 * The badge that the user's artworks have earned, once they have earned one; a tap opens the
 * badges list.
 */
@Composable
fun OwnBadge(handler: BusinessLogic) {
    val badge = (handler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.badges.getBadge(it.userProfile) }
    // A badge equal to a default Badge() counts as no badge and hides the whole row.
    if (badge != Badge()) {
        Row(Modifier.clickable { handler.onShowBadges(badge) }, verticalAlignment = Alignment.CenterVertically) {
            // The badge's style serves as the icon's accessibility description.
            AsyncImage(model = badge.icon, contentDescription = badge.style, modifier = Modifier.size(24.dp))
            Text(text = badge.title, style = MaterialTheme.typography.labelLarge)
        }
    }
}

/**
 * Action of the user's own profile: opens the profile editor.
 */
@Composable
fun EditProfileAction(handler: BusinessLogic) {
    OutlinedButton(onClick = { handler.navigate(EditProfile.route2) }) {
        Text(text = stringResource(R.string.edit_profile))
    }
}

/**
 * Room below the last feed row, so the feed selector laid over the bottom does not cover it.
 */
@Composable
fun PersonalFeedFooter() {
    // The 64 dp must be at least the height of the feed selector laid over the bottom, or the last
    // row stays partly covered.
    Spacer(modifier = Modifier.height(64.dp))
}

/**
 * Action row of the personal profile: [onEdit] opens the profile editor, [onShare] shares the
 * profile.
 */
@Composable
fun ProfileActionRow(onEdit: () -> Any?, onShare: () -> Any?) {
    // The return values of onEdit and onShare are ignored, so callers can pass functions of any
    // return type.
    Row {
        OutlinedButton(onClick = { onEdit() }) {
            Text(text = stringResource(R.string.edit_profile))
        }
        Spacer(modifier = Modifier.width(8.dp))
        OutlinedButton(onClick = { onShare() }) {
            Text(text = stringResource(R.string.share))
        }
    }
}
