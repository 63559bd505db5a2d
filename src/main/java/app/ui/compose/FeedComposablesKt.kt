/*
 * Composables that draw a paged prediction feed as a fixed-column lazy grid and report taps as
 * FeedViewAction values. PredictionFeed reuses the grid state kept in FeedScrollState, or creates
 * one from the saved index and offset and stores it back. SaveScrollPositionEffect then copies the
 * grid position into that same state as scrolling starts and stops. PredictionList builds the grid
 * and leaves item layout to LazyGridContent, while ActionButton and PredictionImage turn taps into
 * Like and Open actions carrying the feed id.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.paging.compose.LazyPagingItems
import com.telvorix.alledor.domain.model.Prediction
import kotlinx.collections.immutable.ImmutableMap

@Composable
fun ActionButton(
    modifier: Modifier,
    feedId: String,
    onAction: (FeedViewAction) -> Unit,
) {
    // Remembered by onAction and feedId, so the same click lambda is reused across recompositions
    // until either one changes.
    val onClick = remember(onAction, feedId) {
        { onAction(FeedViewAction.Like(feedId)) }
    }
    Image(
        painter = painterResource(id = 2131230995),
        contentDescription = null,
        modifier = modifier.clickable(onClick = onClick),
    )
}

@Composable
fun PredictionList(
    selections: ImmutableMap<String, PredictionSelection.Artwork>,
    columns: LazyGridState,
    count: Int,
    header: Header,
    headerContent: ContentText,
    items: LazyPagingItems<FeedItem>,
    onItemClick: (FeedViewAction) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(count),
        state = columns,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacingLarge),
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacingLarge)
    ) {
        this.LazyGridContent(items, count, header, headerContent, selections, onItemClick)
    }
}

@Composable
fun PredictionSelectionCard(
    item: FeedItem,
    selections: ImmutableMap<String, PredictionSelection.Artwork>,
    onSelect: (FeedItem) -> Unit
) {
    val prediction = item.predictionListing.prediction
    // Selection is looked up by prediction id, so items that share an id show the same selected
    // state.
    val isSelected = selections.contains(prediction.id)
    // An empty image URL or an empty id marks the item as errored.
    val isOnError = prediction.publicUrl.isEmpty() || prediction.id.isEmpty()
    // Keyed only on whether any selection exists, so the modifier is rebuilt when the map switches
    // between empty and non-empty, not on every change; for example, no selections gives 40% width
    // and one or more gives full width.
    val modifier = remember(selections.isNotEmpty()) {
        val fraction = if (selections.isNotEmpty()) 1f else .4f
        Modifier
            .fillMaxWidth(fraction)
            .clip(RoundedCornerShape(Spacing.spacingSmall))
    }
    // Passes the error flag and three content lambdas, leaving the choice between them to
    // Controls.
    Controls(
        isOnError,
        { PredictionSelectionItem(modifier, isSelected, item, onSelect) },
        { AlleDorContent(prediction, item, onSelect, false) },
        { Slot(item, onSelect) },
    )
}

@Composable
fun PredictionImage(
    modifier: Modifier,
    prediction: Prediction,
    feedId: String,
    onAction: (FeedViewAction) -> Unit
) {
    // Remembered the same way as in ActionButton, but this one sends Open instead of Like.
    val onClick = remember(onAction, feedId) {
        { onAction(FeedViewAction.Open(feedId)) }
    }
    AlleDorImage(
        modifier = modifier
            .clip(RoundedCornerShape(Spacing.spacingSmall))
            .clickable(onClick = onClick),
        prediction = prediction,
        contentScale = ContentScale.Crop,
        size = 1.0f,
    )
}

@Composable
fun SaveScrollPositionEffect(columns: LazyGridState, state: FeedScrollState) {
    val isScrollInProgress = columns.isScrollInProgress
    // Keyed on isScrollInProgress, so the position is copied when a scroll starts and again when
    // it ends, not on every frame; the copy made at scroll end is the one left in state.
    LaunchedEffect(isScrollInProgress) {
        state.firstVisibleItemIndex.value = columns.firstVisibleItemIndex
        state.firstVisibleItemScrollOffset.value = columns.firstVisibleItemScrollOffset
    }
}

@Composable
fun PredictionFeed(
    feedItems: LazyPagingItems<FeedItem>,
    uiState: PredictionUiState,
    onPredictionAction: (FeedViewAction) -> Unit,
    header: Header,
    headerContent: ContentText,
    count: Int,
    state: FeedScrollState
) {
    // The first composition builds the grid state from the saved index and offset and stores it in
    // state.gridState; later compositions reuse that instance, so the saved values matter only
    // while gridState is null.
    val columns = state.gridState ?: rememberLazyGridState(
        state.firstVisibleItemIndex.value,
        state.firstVisibleItemScrollOffset.value
    ).also { state.gridState = it }
    // Must receive the same columns instance the grid uses, so the saved position matches what is
    // on screen.
    SaveScrollPositionEffect(columns, state)
    PredictionList(
        uiState.selections,
        columns,
        count,
        header,
        headerContent,
        feedItems,
        onPredictionAction
    )
}
