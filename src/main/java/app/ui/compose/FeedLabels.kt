/*
 * Each chip label is a composable that reads its string resource when it is drawn, so the text
 * follows the current locale.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvorix.alledor.R

/**
 * Labels of the feed selector chips, one per feed.
 */
object FeedLabels {
    val publishedLabel: @Composable () -> Unit = { Text(stringResource(R.string.menu_feed_published)) }
    val publicLabel: @Composable () -> Unit = { Text(stringResource(R.string.menu_feed_public)) }
    val privateLabel: @Composable () -> Unit = { Text(stringResource(R.string.menu_feed_private)) }
}
