package app.ui.compose

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

// Scrolls to the end of the scrollable content
internal fun ScrollToEndCoroutine(
    scrollState: ScrollState
): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(scrollState.maxValue)
}
