package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvorix.alledor.R

/**
 * Followers and following buttons under a profile header. route (the screen showing the profile)
 * is taken as the caller passes it but does not change what is shown.
 */
@Composable
fun ProfileTabs(route: ScreenRoute, onFollowersClick: () -> Unit, onFollowingClick: () -> Unit) {
    // Followers comes first, then following. Each button only calls its callback and passes no
    // profile or route.
    Row {
        TextButton(onClick = onFollowersClick) { Text(text = stringResource(R.string.followers)) }
        TextButton(onClick = onFollowingClick) { Text(text = stringResource(R.string.following)) }
    }
}
