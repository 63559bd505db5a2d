package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import content.ContentItem

/**
 * Lazy list item content that shows [item].
 */
fun lazyListItem(item: ContentItem): @Composable LazyItemScope.() -> Unit = {
    ContentItemView(item)
}

/**
 * Lazy grid item content that shows [item].
 */
fun lazyGridItem(item: ContentItem): @Composable LazyGridItemScope.() -> Unit = {
    ContentItemView(item)
}
