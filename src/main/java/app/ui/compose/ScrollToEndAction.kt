package app.ui.compose

import androidx.compose.foundation.ScrollState
import scroll.ScrollHelpers

// Scrolls by the distance left between the current position and the end
suspend fun scrollToEnd(scrollState: ScrollState) {
    // Scrolling by the remaining distance lands exactly on maxValue; at the end this scrolls by
    // zero.
    ScrollHelpers.scrollBy(scrollState, scrollState.maxValue - scrollState.value)
}
