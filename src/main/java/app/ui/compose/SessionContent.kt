/*
 * Maps an integer index to one fixed piece of Compose UI, so a single instance can be passed
 * wherever a composable lambda with no arguments is expected. The only state is the read-only
 * index, which invoke reads on each composition and branches on with a when expression. Some
 * branches draw icons or text from resources, some hand off to other composables, some emit
 * nothing, and any unlisted index falls back to a menu icon. Nothing is remembered between
 * compositions, so the output depends only on the index and the current theme, resources and URI
 * handler.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Composable slot contents; the index picks which one is shown.
class SessionContent(@JvmField val index: Int) : @Composable () -> Unit {
    /**
     * Because the class extends a composable function type, invoke must carry the composable
     * marker. Callers invoke the instance directly during composition, and since the field is
     * read-only, a different index needs a new instance.
     */
    @Composable
    override fun invoke() {
        // Indices 0 through 28 have explicit branches. Negative values and values above 28 reach
        // the else branch.
        when (index) {
            0 -> {
                // Icons for 0 and 2 get a fixed 32 dp square. Branches 3 and 5 instead keep the
                // icon's default size and add 4 dp of padding around it.
                val fillModifier = Modifier.size(32.dp)
                Icon(
                    painter = painterResource(R.drawable.baseline_exit_to_app_24),
                    contentDescription = "New Session",
                    modifier = fillModifier
                )
            }
            1 -> ActionLabel("Exit")
            2 -> {
                val fillModifier = Modifier.size(32.dp)
                Icon(
                    painter = painterResource(R.drawable.baseline_delete_forever_24),
                    contentDescription = "Delete Session",
                    modifier = fillModifier
                )
            }
            // Branches 3 and 5 render the same padded delete icon with the description close, so
            // either index gives identical output.
            3 -> {
                val fillModifier = Modifier.padding(4.dp)
                Icon(
                    painter = painterResource(R.drawable.baseline_delete_forever_24),
                    contentDescription = "close",
                    modifier = fillModifier
                )
            }
            4 -> SessionOptionsContent()
            5 -> {
                val fillModifier = Modifier.padding(4.dp)
                Icon(
                    painter = painterResource(R.drawable.baseline_delete_forever_24),
                    contentDescription = "close",
                    modifier = fillModifier
                )
            }
            6 -> HelpItem(
                stringResource(R.string.cron_trigger),
                stringResource(R.string.cron_trigger_hint)
            )
            7 -> HelpItem(
                stringResource(R.string.event_trigger),
                stringResource(R.string.event_trigger_hint)
            )
            8 -> HelpItem(
                stringResource(R.string.workflow),
                stringResource(R.string.workflow_hint)
            )
            // These indices compose nothing, so a slot given one of them contributes no layout of
            // its own.
            9, 10, 11, 12, 19, 26, 27 -> Unit
            13 -> Row {
                CaptionText(stringResource(R.string.fix))
            }
            14 -> {
                val columnModifier = Modifier.fillMaxWidth().padding(4.dp)
                Row(
                    modifier = columnModifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 20 dp icon plus the 10 dp spacer place the title 30 dp after the row's 4
                    // dp start padding, 34 dp from its edge.
                    val iconModifier = Modifier.size(20.dp)
                    Icon(
                        painter = painterResource(R.drawable.baseline_person_24),
                        contentDescription = "",
                        modifier = iconModifier
                    )
                    Spacer(Modifier.size(10.dp))
                    Text(
                        text = stringResource(R.string.nickname),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
            15 -> {
                val columnModifier = Modifier.fillMaxWidth().padding(4.dp)
                Row(
                    modifier = columnModifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val iconModifier = Modifier.size(20.dp)
                    // Unlike branch 14, this uses Image rather than Icon, so the drawable is drawn
                    // with its own colors and is not tinted with the content color.
                    Image(
                        painter = painterResource(R.drawable.baseline_lock),
                        contentDescription = "",
                        modifier = iconModifier
                    )
                    Spacer(Modifier.size(10.dp))
                    Text(
                        text = stringResource(R.string.password),
                        color = MaterialTheme.colorScheme.surface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
            16 -> Text(
                text = stringResource(R.string.enter_key_prompt),
                style = MaterialTheme.typography.titleMedium
            )
            // With no size modifier, the icon is sized by the Icon defaults. A null
            // contentDescription marks it as decorative for accessibility services.
            17 -> Icon(
                painter = painterResource(R.drawable.baseline_menu_24),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            18 -> Text(
                text = stringResource(R.string.new_password_confirm)
            )
            20 -> PromptScreen()
            21 -> {
                val columnModifier = Modifier.fillMaxSize()
                Box(
                    modifier = columnModifier
                ) {
                    // The outer Box fills all available space, so centering places the 32 dp
                    // spinner in the middle of the whole slot rather than at its top-left corner.
                    val circularModifier = Modifier.size(32.dp)
                    CircularProgressIndicator(
                        modifier = circularModifier.align(Alignment.Center)
                    )
                }
            }
            22 -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.code),
                    style = MaterialTheme.typography.bodyLarge
                )
                // Padding on an empty Spacer adds 32 dp on each side, so it takes 64 dp vertically
                // between the text and the button.
                Spacer(Modifier.padding(32.dp))
                // The handler and the link are read here during composition, because composition
                // locals and resources can only be read from composable code. The onClick lambda
                // just captures them.
                val uriHandler = LocalUriHandler.current
                val link = stringResource(R.string.load)
                Button(
                    onClick = { uriHandler.openUri(link) },
                    content = LinkButtonContent
                )
            }
            // Both 23 and 24 show the same literal text rather than a string resource.
            23, 24 -> Text(
                text = "OK"
            )
            25 -> Row(verticalAlignment = Alignment.CenterVertically) {
                val headerModifier = Modifier.size(32.dp)
                Icon(
                    painter = painterResource(R.drawable.baseline_show_chart_24),
                    contentDescription = null,
                    modifier = headerModifier
                )
                // A 16 dp gap separates the 32 dp chart icon from the caption, and the row centers
                // both vertically.
                Spacer(Modifier.size(16.dp))
                val chartText = stringResource(R.string.local_activity_charts)
                CaptionText(chartText)
            }
            28 -> ProfileScreen()
            else -> {
                // This is the fallback for any index without its own branch: a 24 dp menu icon
                // tinted with the primary color. It uses a different drawable from index 17, which
                // is shown at the default size.
                val menuIconModifier = Modifier.size(24.dp)
                Icon(
                    painter = painterResource(R.drawable.menu),
                    contentDescription = "menu",
                    modifier = menuIconModifier,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
