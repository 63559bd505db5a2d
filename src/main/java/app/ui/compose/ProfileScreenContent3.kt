/*
 * Maps an integer screen id to one piece of profile-screen UI: a section title, its matching icon
 * or image, a 24 dp action icon, a small composite layout or a loading indicator. The function
 * holds no state, so each recomposition resolves its string and drawable resources again for the
 * chosen branch. Callers must pass ids from 0 to 28 to get specific content.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

@Composable
fun ProfileScreenContent3(
    screenId: Int,
) {
    // Exactly one branch renders per call, so the composable emits a single element or small group
    // and never a list.
    when (screenId) {
        0 -> {
            // Even ids from 0 to 16 render section titles through TitleText, and for ids up to 14
            // the next odd id renders the matching 32 dp icon or image.
            TitleText(stringResource(R.string.feed_overview))
        }
        1 -> {
            // The icon reuses the title string as its content description, so screen readers
            // announce the same label as the title.
            Icon(painterResource(R.drawable.list_24x24), stringResource(R.string.feed_overview), modifier = Modifier.size(32.dp))
        }
        2 -> {
            TitleText(stringResource(R.string.settings))
        }
        3 -> {
            Icon(painterResource(R.drawable.settings_24x24), "settings", modifier = Modifier.size(32.dp))
        }
        4 -> {
            TitleText(stringResource(R.string.public_))
        }
        5 -> {
            Icon(painterResource(R.drawable.public_24x24), stringResource(R.string.public_), modifier = Modifier.size(32.dp))
        }
        6 -> {
            TitleText(stringResource(R.string.random_picks))
        }
        7 -> {
            Icon(painterResource(R.drawable.shuffle_24x24), stringResource(R.string.random_picks), modifier = Modifier.size(32.dp))
        }
        8 -> {
            TitleText(stringResource(R.string.graph))
        }
        9 -> {
            Icon(painterResource(R.drawable.hub_24x24), stringResource(R.string.graph), modifier = Modifier.size(32.dp))
        }
        10 -> {
            TitleText(stringResource(R.string.mentions))
        }
        11 -> {
            // Ids 11, 13 and 15 use Image rather than Icon, so these drawables keep their own
            // colors and get no content-color tint.
            Image(painterResource(R.drawable.mentions_24x24), stringResource(R.string.mentions), modifier = Modifier.size(32.dp))
        }
        12 -> {
            TitleText(stringResource(R.string.random_profile))
        }
        13 -> {
            Image(painterResource(R.drawable.random_profile_24x24), stringResource(R.string.random_profile), modifier = Modifier.size(32.dp))
        }
        14 -> {
            TitleText(stringResource(R.string.stats))
        }
        15 -> {
            Image(painterResource(R.drawable.equalizer_24x24), stringResource(R.string.stats), modifier = Modifier.size(32.dp))
        }
        16 -> {
            TitleText(stringResource(R.string.published_articles))
        }
        17 -> {
            // Stacks the filter text above a button, centered horizontally with a 16 dp gap.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.filter),
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.height(16.dp))
                // The clipboard manager and the copied string are read here in composable scope
                // because onClick is not composable and cannot call LocalClipboardManager.current
                // or stringResource.
                val clipboardManager = LocalClipboardManager.current
                val copyText = stringResource(R.string.copy_text)
                // A tap puts the copy_text string on the clipboard as an AnnotatedString, while
                // the button label comes from the sync string.
                Button(
                    onClick = { clipboardManager.setText(AnnotatedString(copyText)) }
                ) {

                    Text(
                        text = stringResource(R.string.sync)
                    )
                }
            }
        }
        18 -> {
            Icon(painterResource(R.drawable.published_feed_24x24), "published feed")
        }
        19 -> {
            Icon(painterResource(R.drawable.lock_24x24), "personal feed")
        }
        20 -> {
            Icon(painterResource(R.drawable.lock_open_24x24), "private feed")
        }
        21 -> {
            // Action icons for ids 21 and 22 are 24 dp and tinted with the theme's primary color.
            Icon(painterResource(R.drawable.share_24x24), "Share profile", modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
        }
        22 -> {
            Icon(painterResource(R.drawable.edit_24x24), "Edit profile", modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
        }
        23 -> {
            Text(
                text = stringResource(R.string.bio)
            )
        }
        24 -> {
            // Image has no tint parameter, so ColorFilter.tint gives it the same primary coloring
            // as the action icons.
            Image(painterResource(R.drawable.content_copy_24x24), "copy", modifier = Modifier.size(24.dp), colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary))
        }
        25 -> {
            // Puts the menu icon and the profile title on one line, centered vertically with a 4
            // dp gap between them.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.more_vert_24x24), "menu", modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(4.dp))
                TitleText(stringResource(R.string.profile))
            }
        }
        26 -> {
            LoadingIndicator()
        }
        27 -> {
            Icon(painterResource(R.drawable.download_24x24), "download", modifier = Modifier.size(24.dp))
        }
        28 -> {
            Icon(painterResource(R.drawable.account_circle_24x24), "download", modifier = Modifier.size(24.dp))
        }
        else -> {
            // Any id outside 0 to 28, for example -1 or 29, shows EmptyState instead of failing.
            EmptyState()
        }
    }
}
