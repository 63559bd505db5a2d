/*
 * Shows a keyword group slot in a fixed 200 dp tall box and animates it in and out as visible
 * changes. Taps are reported through onSelect.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.KeywordGroup

@Composable
private fun ActionButtonContent(
    visible: Boolean,
    group: KeywordGroup,
    onSelect: (KeywordGroup) -> Unit
) {
    // The fixed height gives the slot room to travel, and align pins it to the bottom-left corner.
    Box(modifier = Modifier.height(200.dp)) {
        // clipToBounds hides any part of the slot still offset past its own bounds. With an
        // initial offset of the full content height, a 48 px tall slot starts 48 px down and
        // springs to 0. It appears to rise out of the bottom edge. Exit only fades and does not
        // move.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier
                .clipToBounds()
                .align(Alignment.BottomStart),
            // Slides in from below the bottom edge of the box
            enter = slideIn(
                animationSpec = spring(
                    stiffness = Spring.StiffnessMediumLow,
                    visibilityThreshold = IntOffset.VisibilityThreshold
                ),
                initialOffset = { IntOffset(0, it.height) }
            ),
            exit = fadeOut()
        ) {
            // onSelect is handed on unchanged to KeywordGroupSlot.
            KeywordGroupSlot(group, onSelect)
        }
    }
}
