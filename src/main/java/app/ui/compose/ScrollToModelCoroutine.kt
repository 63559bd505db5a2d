/*
 * Waits 500 ms, then scrolls the list to the model with the given id. An unknown id yields -1,
 * which is coerced to 0, so the list moves to the first item. The offset is negated and truncated,
 * so 40.7 becomes -40.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import com.telvorix.alledor.domain.model.ModelHolder
import kotlinx.coroutines.delay

class ScrollToModelCoroutine(private val holders: List<ModelHolder>,
                             private val scroller: LazyListState,
                             private val scrollOffset: Float,
                             private val modelId: String
) {
    suspend operator fun invoke() {
        delay(500L)

        val index = holders.indexOfFirst {
            it.modelData.model.model_id == modelId
        }.coerceAtLeast(0)

        scroller.scrollToItem(index, -scrollOffset.toInt())
    }
}
