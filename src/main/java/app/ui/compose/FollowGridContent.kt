/*
 * Fills a lazy grid in a fixed order: a header row built from the given profiles, a title cell
 * with load-more and refresh actions, then one cell per item in the paging source.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.telvorix.alledor.domain.model.UserProfile

internal fun LazyGridScope.FollowGridContent(
    items: List<UserProfile>,
    listState: LazyPagingItems<*>,
    onItemClick: (UserProfile) -> Unit,
    scrollState: MutableState<Int>,
    header: @Composable () -> Unit,
    title: String,
    extras: Map<String, String>,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
) {
    // `maxLineSpan` stretches the header across every column, whatever column count the grid uses.
    item(span = { GridItemSpan(maxLineSpan) }) { FollowGridHeader(items, onItemClick, title) }
    item {
        FollowGridTitle(
            onLoadMore = onLoadMore,
            extras = extras,
            onRefresh = onRefresh,
        )
    }
    // The cell count comes from the paging items, not from `items`, which only the header uses.
    items(listState.itemCount) { index ->
        FollowGridItem(listState, extras, header, scrollState, index)
    }
}
