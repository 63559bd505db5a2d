package app.ui.compose

import androidx.compose.foundation.ScrollState
import app.ui.scroll.smoothScrollBy

// Scrolls by the distance still left to the end of the content.
suspend fun ScrollState.ScrollToLastItemEffect() {
    val last = this.maxValue
    val last1 = this.value
    smoothScrollBy(this, last - last1)
}
