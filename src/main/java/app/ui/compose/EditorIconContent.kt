/*
 * Composable content chosen by a case number, with the selection flag picking one of two looks
 * inside each case: a title row with a status mark, a pair of icons, a titled string, a toggle
 * icon, a hint line or a show/hide icon. The case is fixed per instance, so one class serves
 * several call sites.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class EditorIconContent(
    private val isSelected: Boolean,
    private val caseId: Int,
    marker: Byte,
) : @Composable () -> Unit {

    /**
     * Fixes the case at 3, so instances made here always render ToggleIconContent; the second
     * argument is not used.
     */
    constructor(isSelected: Boolean, changed: Int) : this(isSelected, 3, 0)

    @Composable
    override fun invoke() {
        when (caseId) {
            0 -> Row(verticalAlignment = Alignment.CenterVertically) {
                val text = if (isSelected) {
                    stringResource(2131886264)
                } else {
                    stringResource(2131886713)
                }
                val titleStyle = MaterialTheme.typography.titleLarge
                // The title is drawn in extra bold at 1.2 times the theme's titleLarge size, so a
                // 22.sp size becomes 26.4.sp.
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.tertiary,
                    style = titleStyle.copy(
                        fontSize = MaterialTheme.typography.titleLarge.fontSize * 1.2,
                        fontWeight = FontWeight.ExtraBold
                    )
                )
                Spacer(Modifier.width(16.dp))
                // Selected shows a fixed icon and unselected shows a spinner; both are 32.dp, so
                // the row keeps its width when the state flips.
                if (isSelected) {
                    Icon(
                        painterResource(2131230985),
                        null,
                        Modifier.size(32.dp),
                        tint = MaterialTheme.colorScheme.tertiary
                    )
                } else {
                    CircularProgressIndicator(Modifier.size(32.dp))
                }
            }

            // The two states differ in both image and tint, secondary versus primary.
            1 -> if (isSelected) {
                Icon(painterResource(2131231073), null, tint = MaterialTheme.colorScheme.secondary)
            } else {
                Icon(painterResource(2131231072), null, tint = MaterialTheme.colorScheme.primary)
            }

            2 -> Text(
                stringResource(if (isSelected) 2131886227 else 2131886375),
                style = MaterialTheme.typography.titleLarge
            )

            3 -> ToggleIconContent(isSelected)

            4 -> Text(
                if (isSelected) "Describe your change or ask a question."
                else "Need inspiration? Just describe your vision.",
                style = MaterialTheme.typography.labelMedium
            )

            else -> if (isSelected) {
                // Every case number other than 0 to 4, negatives included, ends here; the
                // description reads hide when selected and show otherwise.
                Icon(painterResource(2131231347), "hide", tint = MaterialTheme.colorScheme.primary)
            } else {
                Icon(painterResource(2131231349), "show", tint = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
