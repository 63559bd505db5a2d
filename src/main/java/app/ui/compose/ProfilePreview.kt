/*
 * Shows the signed-in user's avatar and display name in a row and sends a tap to
 * handler.onProfileView with that profile.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The signed-in user's avatar and name; tapping it opens that profile.
 */
@Composable
fun ProfilePreview(handler: PredictionHandler) {
    // handler must be a BaseViewModels, otherwise the cast throws ClassCastException. userProfile
    // is collected with lifecycle awareness, so the row recomposes when it changes.
    val profile = (handler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.userProfile }
    // The click sends the profile collected above, that is, the value current at the last
    // recomposition.
    Row(
        modifier = Modifier.clickable { handler.onProfileView(profile) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar at 50 dp, then a 16 dp gap before the name.
        AvatarContent(Modifier.size(50.dp), profile)
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = profile.displayName, style = MaterialTheme.typography.titleMedium)
    }
}
