/*
 * Draws a full-width clickable row for any UserProfile: avatar, display name and an @-prefixed
 * user name. The caller decides what a tap does.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.UserProfile

/** A list row for a user: avatar, display name and @user name; tapping it calls [onClick]. */
@Composable
fun ProfileRow(onClick: () -> Unit, profile: UserProfile) {
    // clickable comes before padding, so the whole padded area reacts to taps, not only the
    // content. spacedBy puts 12 dp between the avatar and the text column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // AvatarContent draws the picture at 40 dp, the same size as the private row in
        // PredictionScreens2.
        AvatarContent(modifier = Modifier.size(40.dp), profile = profile)
        Column {
            Text(text = profile.displayName, style = MaterialTheme.typography.bodyLarge)
            // An empty userName still shows a lone "@".
            Text(text = "@" + profile.userName, style = MaterialTheme.typography.bodySmall)
        }
    }
}
