package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.viewmodel.PredictionViewModel
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The feeds FeedSections switches between: the selection feed, the prediction feed and the list
 * shown over a non-empty view-model feed. Each is a grid of the loaded feed items, itemsPerRow to
 * a row, between a header and a footer.
 */

/** While selecting: tapping a prediction passes it to [onSelect]; selected ones are ticked. */
@Composable
fun SelectionFeed(
    feedItems: LazyPagingItems<HeaderItem2>,
    state: FeedPredictionState,
    onSelect: (Any?) -> Unit,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    selection: ImmutableMap<String, Prediction>,
    // Passed by renderFeedContent; the selection itself comes from [selection].
    viewModel: PredictionViewModel,
) {
    // The selection grid has its own grid state and does not share the feed's scroll position.
    FeedItemsGrid(feedItems, rememberLazyGridState(), state.itemsPerRow, header, footer) { item ->
        Box {
            // The same callback serves predictions and profiles, so a tap on either passes the
            // tapped item to [onSelect].
            FeedItemCell(item, onSelect, onSelect)
            if (item is PredictionKey) {
                // A null onCheckedChange makes the box display-only, ticked by prediction id.
                // Ticking happens through the cell's tap.
                Checkbox(
                    checked = selection.containsKey(item.predictionListing.prediction.id),
                    onCheckedChange = null,
                    modifier = Modifier.align(Alignment.TopEnd),
                )
            }
        }
    }
}

/**
 * The feed outside selection: tapping a prediction passes it to [onPredictionAction], tapping a
 * profile row to [onProfileClick]. The profile, badges and the app, follow, badge and NSFW
 * callbacks belong to the full prediction card, which this plain cell does not draw.
 */
@Composable
fun PredictionFeed(
    feedItems: LazyPagingItems<HeaderItem2>,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    profile: UserProfile,
    onPredictionAction: (Any?) -> Unit,
    onAppAction: (Any?) -> Unit,
    onFollowRequest: (Any?) -> Unit,
    onProfileClick: (Any?) -> Unit,
    badges: Badges,
    onBadgeClick: (Any?) -> Unit,
    scrollState: LazyGridState,
    onClickNSFW: (Any?) -> Unit,
    state: FeedPredictionState,
) {
    FeedItemsGrid(feedItems, scrollState, state.itemsPerRow, header, footer) { item ->
        FeedItemCell(item, onPredictionAction, onProfileClick)
    }
}

/**
 * The non-empty view-model feed: [header] and [stickyHeader] above the items; tapping a prediction
 * views it. While [showScrollToTop] holds, a button scrolls [scrollState] back to the top in
 * [coroutineScope]. The handler and the prediction view model are taken for the caller; actions go
 * through [onAction].
 */
@Composable
fun FeedListContent(
    coroutineScope: CoroutineScope,
    handler: PredictionHandler,
    state: FeedPredictionState,
    scrollState: LazyGridState,
    predictionViewModel: PredictionViewModel,
    showScrollToTop: State<Boolean>,
    feedItems: LazyPagingItems<HeaderItem2>,
    onAction: (PredictionAction) -> Unit,
    header: @Composable () -> Unit,
    stickyHeader: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        // The sticky header sits in the same full-width header row, right after [header], so it
        // scrolls away with the list. There is no footer.
        FeedItemsGrid(feedItems, scrollState, state.itemsPerRow, { header(); stickyHeader() }, {}) { item ->
            FeedItemCell(item, { onAction(PredictionAction.View((it as PredictionKey).predictionListing)) }, {})
        }
        // Reading the State here makes the button appear and vanish as it changes.
        if (showScrollToTop.value) {
            // animateScrollToItem suspends, so it runs in the caller's scope. Item 0 is the header
            // row.
            SmallFloatingActionButton(
                onClick = { coroutineScope.launch { scrollState.animateScrollToItem(0) } },
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            ) {
                // The icon has no description of its own.
                Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
            }
        }
    }
}

/** Scroll-to-top shows outside selection once the first item has scrolled out of view. */
fun PredictionViewModel.shouldShowScrollToTop(state: FeedPredictionState, scrollState: LazyGridState): Boolean =
    state.selectedPredictions.isEmpty() && scrollState.firstVisibleItemIndex > 0

// Header and footer span the whole row, as do profile and text rows; predictions take one cell.
@Composable
private fun FeedItemsGrid(
    feedItems: LazyPagingItems<HeaderItem2>,
    gridState: LazyGridState,
    itemsPerRow: Int,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    cell: @Composable (HeaderItem2) -> Unit,
) {
    // GridCells.Fixed needs a count above 0, so an itemsPerRow of 0 or less falls back to one
    // column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(itemsPerRow.coerceAtLeast(1)),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The header is always item 0 and the footer is always last, whatever the feed holds.
        item(span = { GridItemSpan(maxLineSpan) }) { header() }
        // peek reads without triggering a page load, so computing spans fetches nothing. Null
        // placeholders span the full row.
        items(
            count = feedItems.itemCount,
            span = { index -> if (feedItems.peek(index) is PredictionKey) GridItemSpan(1) else GridItemSpan(maxLineSpan) },
        ) { index ->
            feedItems[index]?.let { cell(it) }
        }
        item(span = { GridItemSpan(maxLineSpan) }) { footer() }
    }
}

// A prediction as a square image, a profile as its row, a header as its text; sticky headers
// are drawn above the list, not here.
@Composable
private fun FeedItemCell(item: HeaderItem2, onPredictionClick: (Any?) -> Unit, onProfileClick: (Any?) -> Unit) {
    // Any other item kind, sticky headers included, draws nothing here.
    when (item) {
        is PredictionKey -> PredictionImageCompat(
            Modifier.aspectRatio(1f).clickable { onPredictionClick(item) },
            item.predictionListing.prediction,
        )
        is UserItem -> ProfileFeedItem(item) { onProfileClick(it) }
        is HeaderItem -> FeedItemText(item)
        else -> {}
    }
}
