/*
 * Draws a 96.dp-wide card for a style template: a square image tile, a lock icon at its top-start
 * corner, and the template name beneath it. A tap calls one of two callbacks depending on whether
 * the holder's lock state is LOCKED. Locked templates also get a dark horizontal gradient over the
 * image.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.ModelLockState

@Composable
fun StyleTemplateCard(
    holder: StyleTemplateHolder,
    selected: Boolean,
    onStyleSelected: () -> Unit,
    onLockedStyleSelected: () -> Unit
) {
    // This value is read once per composition for the overlay and the icon, while the click
    // handler reads holder.lockState again at tap time.
    val lockedState = holder.lockState
    val model = holder.styleTemplate
    Column(
        modifier = Modifier.width(96.dp)
    ) {
        // The selected card gets a border in the primary color
        val selectionBorder = if (selected) {
            // Because the border follows clip in the modifier chain, its stroke is drawn within
            // the rounded clipped area.
            Modifier.border(6.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
        } else {
            Modifier
        }
        Box {
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .clickable {
                        // A LOCKED template sends taps to onLockedStyleSelected; every other lock
                        // state selects the style normally.
                        if (holder.lockState == ModelLockState.LOCKED) {
                            onLockedStyleSelected()
                        } else {
                            onStyleSelected()
                        }
                    }
                    .clip(RoundedCornerShape(8.dp))
                    .then(selectionBorder)
            ) {
                CoilImage(
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = null,
                    model = model.prediction.publicUrl
                )
                if (lockedState == ModelLockState.LOCKED) {
                    // The gradient fades from 80% black at the left edge through 30% to
                    // transparent. An infinite end x stretches it across the full width of the
                    // box.
                    val gradient = Brush.linearGradient(
                        listOf(
                            Color.Black.copy(alpha = .8f),
                            Color.Black.copy(alpha = .3f),
                            Color.Black.copy(alpha = .0f)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                    )
                    // This overlay is declared after the image in the same Box, so it is drawn on
                    // top of the image.
                    Box(modifier = Modifier.fillMaxSize().background(gradient))
                }
            }
            // The icon lives in the outer Box, outside the clipped tile and its overlay. It
            // receives every lock state, not only LOCKED, and is always drawn with darkTheme set
            // to false.
            DrawLockIcon(
                modifier = Modifier.align(Alignment.TopStart).padding(4.dp),
                lockState = lockedState,
                darkTheme = false
            )
        }
        // The minimum height keeps at least 36.dp below the image even when the name is short.
        Text(
            text = model.name,
            modifier = Modifier.heightIn(min = 36.dp),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
