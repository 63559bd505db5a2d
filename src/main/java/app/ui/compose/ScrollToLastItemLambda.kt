package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.animateScrollBy

class ScrollToLastItemLambda(
    val label: androidx.compose.foundation.ScrollState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Scrolls by the distance that is left to the end.
        val listState = label.d
        val end = listState.g()
        // The difference between the end value and the current value is scrolled, so a zero
        // difference means no movement.
        label.animateScrollBy(end - label.value)
    }
}
