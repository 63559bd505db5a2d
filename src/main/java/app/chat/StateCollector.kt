package app.chat

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem

class StateCollector(
    val vm: ViewModelHandle,
    val page: Int,
    val index: Int
) : suspend (ScrollScope) -> Unit {
    /**
     * Reads the density from the layout state on each call and collects the given page and index
     * with a fixed value of 100.
     */
    override suspend fun invoke(scope: ScrollScope) {
        val collector = ValueCollector(scope, vm, 0)
        val entry = vm.layoutInfo.value as HandleState
        animateScrollToItem(collector, page, index, 100, entry.density)
    }
}
