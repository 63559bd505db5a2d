/*
 * Builds a LazyStaggeredGridScope lambda that adds one cell per Lora in the list and hands each
 * cell to LoraItemContent with its index and every callback unchanged.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import com.telvorix.alledor.domain.model.Lora

/**
 * An empty list adds no cells, so LoraItemContent and its emptyContent callback are never reached
 * from here.
 */
internal fun StaggeredGridContent(
    items: List<Lora>,
    key: String,
    itemContent: (String, ImageViewerRoute?) -> Unit,
    itemWrapper: (Int, List<Lora>, ((Lora?) -> Unit)?) -> Unit,
    emptyContent: (LazyStaggeredGridScope) -> Unit,
    loadingContent: (LazyStaggeredGridScope) -> Unit,
    errorContent: (LazyStaggeredGridScope) -> Unit
): LazyStaggeredGridScope.() -> Unit = {
    items(
        count = items.size
    ) { index ->
        LoraItemContent(
            index = index,
            items = items,
            key = key,
            itemContent = itemContent,
            itemWrapper = itemWrapper,
            emptyContent = emptyContent,
            loadingContent = loadingContent,
            errorContent = errorContent
        )
    }
}
