package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.telvorix.alledor.domain.logic.FeedRequest
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The public feed: asks for the home feed once, then shows its predictions in a two-column grid
 * at [gridState]'s position. Tapping a prediction opens it.
 */
@Composable
fun PublicFeed(handler: PredictionHandler, gridState: LazyGridState) {
    // Keyed on Unit, so the home feed is requested once each time this enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        handler.setFeed(FeedRequest.HomeFeed)
    }
    // The public feed has no header, content or footer, and taps use the default viewing action.
    FeedGrid(handler, gridState, {}, {}, {})
}

/**
 * The signed-in user's own feed (the one its selected tab asks for, see FlowCollectCoroutine4),
 * with the caller's [header], [content] and [footer] around the predictions.
 */
@Composable
fun PersonalFeed(
    handler: PredictionHandler,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit,
    gridState: LazyGridState,
    footer: @Composable () -> Unit,
    onSelect: (PredictionListing) -> Unit = { handler.onPredictionAction(PredictionAction.View(it)) }
) {
    FeedGrid(handler, gridState, header, content, footer, onSelect)
}

/**
 * The feed the feed view model currently serves, as full-width header and content rows, a grid of
 * predictions, the paging footer and then the caller's footer.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FeedGrid(
    handler: PredictionHandler,
    gridState: LazyGridState,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    onSelect: (PredictionListing) -> Unit = { handler.onPredictionAction(PredictionAction.View(it)) }
) {
    // This is the instance scoped to the current ViewModelStoreOwner, so every FeedGrid under that
    // owner shows the same active feed.
    val feedViewModel: FeedViewModel = viewModel()
    // The grid follows whichever flow activeFeed holds when this recomposes.
    val feedItems = (feedViewModel.activeFeed.value as Flow<PagingData<HeaderItem2>>).collectAsLazyPagingItems()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Header and content span both columns. Only predictions take a single cell.
        item(span = { GridItemSpan(maxLineSpan) }) { header() }
        item(span = { GridItemSpan(maxLineSpan) }) { content() }
        items(feedItems.itemCount) { index ->
            val item = feedItems[index]
            // Other item kinds and null placeholders still take a cell but draw nothing. Indexing
            // feedItems lets paging know which item is in view.
            if (item is PredictionKey) {
                PredictionImageCompat(
                    Modifier
                        .aspectRatio(1f)
                        .clickable { onSelect(item.predictionListing) },
                    item.predictionListing.prediction
                )
            }
        }
        // The paging footer comes before the caller's footer.
        item(span = { GridItemSpan(maxLineSpan) }) { FeedFooter(feedItems) }
        item(span = { GridItemSpan(maxLineSpan) }) { footer() }
    }
}
