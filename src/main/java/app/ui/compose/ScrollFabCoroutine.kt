package app.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import scroll.ScrollHelpers

/**
 * Scrolls to the offset of row rowCount, but only while the visible flag is set.
 */
class ScrollFabCoroutine(
    private val density: Density,
    private val visible: MutableState<Boolean>,
    private val scrollState: ScrollState,
    private val rowCount: Int
) {
    suspend operator fun invoke() {

        if (visible.value) {
            // Offset of the given row in pixels (48 dp per row).
            val posPx = with(density) { (rowCount * 48f).dp.roundToPx() }
            // Current scroll offset in pixels.
            val currentPosPx = scrollState.value
            // Delta needed to reach that row.
            val targetPx = posPx - currentPosPx

            ScrollHelpers.scrollBy(scrollState, targetPx)
        }
    }
}
