/*
 * Renders one of several small composable pieces chosen by an integer kind, feeding the same
 * iconRes and label to whichever branch runs. Kind 0 builds an icon-then-label row inline, kinds 1
 * to 5 delegate to other composables, and any other value falls back to CaptionText.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class ContentLambda5(
    val kind: Int,
    val iconRes: Int,
    val label: String
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Row(modifier = (Modifier), verticalAlignment = (Alignment.k)) {
                    // The tint is Color.m only when the icon is the still_gallery_24 drawable;
                    // every other icon takes the same scheme color used for the label text.
                    val dividerColor = if( iconRes == R.drawable.still_gallery_24 ) {
                        Color.m
                    } else MaterialTheme.colorScheme.j
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                        tint = dividerColor
                    )
                    // Puts an 8 dp gap between the 36 dp icon and the label.
                    Spacer(modifier = (Modifier.width(8.dp)))
                    Text(
                        text = label,
                        style = MaterialTheme.typography.j,
                        color = MaterialTheme.colorScheme.j,
                    )
                }
            }
            1 -> LabeledValue(iconRes, label)
            2 -> TitleText(label)
            // Kind 3 draws only the icon, using the label as its content description so
            // accessibility services still have text for it.
            3 -> Icon(painter = painterResource(id = iconRes), contentDescription = label)
            4 -> SectionLabel( label)
            5 -> SectionTitle( label)
            else -> CaptionText( label)
        }
    }
}
