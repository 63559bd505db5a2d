package app.ui.compose

import androidx.paging.compose.LazyPagingItems
import kotlinx.collections.immutable.ImmutableMap
import androidx.compose.foundation.lazy.grid.LazyGridScope

class LazyGridContent(
    val items: LazyPagingItems<*>,
    val columns: Int,
    val itemContent: (Any?, Any?) -> Any?,
    val headerContent: androidx.compose.runtime.internal.ComposableLambda,
    val callbacks: ImmutableMap<*, *>,
    val onItemClick: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyGridScope
        val columns = this.columns
        // Header and footer spans are computed from the column count, so they should cover a full
        // row.
        val headerSpan = E9.v_2(columns, 1)
        val header = GridItemLambdas(1, itemContent)
        scope.item(headerSpan, androidx.compose.runtime.internal.ComposableLambda(-1142747682, header, true))
        // Header content is added as a separate single item after the spanning header.
        val body = Jb.D_2(headerContent, 4)
        scope.item(androidx.compose.runtime.internal.ComposableLambda(261237479, body, true))
        val keySelector = ItemKeyLambdas(18)
        val pagingItems = items
        val itemKey = A2.d_2(7, keySelector, pagingItems)
        // Count is read once here; items added later show up only when this content is rebuilt.
        val count = pagingItems.itemCount
        val gridItem = PredictionGridItem(pagingItems, callbacks, onItemClick)
        // The key selector maps each position to a key, so items keep their state when pages
        // shift.
        scope.items(count, itemKey, androidx.compose.runtime.internal.ComposableLambda(385797207, gridItem, true), 12)
        val footerSpan = E9.v_2(columns, 2)
        val footer = PagingFooterLambdas(pagingItems, 1)
        scope.item(footerSpan, androidx.compose.runtime.internal.ComposableLambda(2044837831, footer, true))
        return Unit
    }
}
