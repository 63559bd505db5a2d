package app.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * One sample notification of the preview lists: a title, an optional line of text and an optional
 * picture. [id] tells apart samples that share a title.
 */
data class UserNotification(
    val id: Int,
    val title: String,
    val text: String,
    @DrawableRes val image: Int?,
)

/**
 * A notification as the system would show it: picture (when there is one) beside the title and,
 * when not empty, the text.
 */
@Composable
fun NotificationItem(notification: UserNotification, modifier: Modifier) {
    /**
     * The card fills the width it is given; the caller's modifier comes first, so its size limits
     * still apply.
     */
    Card(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Without a picture the row starts with the text column, and spacedBy adds no leading
            // gap.
            notification.image?.let {
                // Fixed 40dp square; a null contentDescription leaves the picture out of what
                // accessibility services read.
                Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(40.dp))
            }
            Column {
                Text(text = notification.title, style = MaterialTheme.typography.titleSmall)
                // An empty text adds no second line, so the title alone is centred against the
                // picture.
                if (notification.text.isNotEmpty()) {
                    Text(text = notification.text, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/**
 * A larger notification card with the picture on top and the title and subtitle below it; an empty
 * subtitle is left out.
 */
@Composable
fun UserNotificationCard(title: String, subtitle: String, @DrawableRes image: Int, modifier: Modifier) {
    // The vertical padding is outside the card's shape, so it spaces cards stacked in a list.
    Card(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp), shape = RoundedCornerShape(16.dp)) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Full width with its own 12dp rounded clip, inside the card's 16dp corners.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
            )
            Text(text = title, style = MaterialTheme.typography.titleSmall)
            if (subtitle.isNotEmpty()) {
                Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
