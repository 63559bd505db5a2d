/*
 * Lays out the prediction feed screen. renderViewModelFeed collects the feed prediction state from
 * the handler's state holder, keeps a stable action callback and a derived scroll-to-top flag, and
 * passes them to FeedListContent through renderStickyHeader. renderStickyHeader shows that list
 * only once paging has loaded items, and otherwise shows a HeaderColumn around the content.
 * renderFeedContent picks between the selection feed and the normal feed, and renderEndAlignedRow
 * stacks a header over a body.
 */
@file:JvmName("FeedSections")
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.paging.compose.LazyPagingItems
import app.viewmodel.PredictionViewModel
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.UserProfile

// Shows the selection feed while selecting, otherwise the prediction feed
@Composable
fun renderFeedContent(
    feedItems: LazyPagingItems<HeaderItem2>,
    onEdit: (Any?) -> Unit,
    onFollow: (Any?) -> Unit,
    onBlock: (Any?) -> Unit,
    state: FeedPredictionState,
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
    onShare: (Any?) -> Unit,
    scrollState: LazyGridState,
    profile: UserProfile,
    badges: Badges,
    onReport: (Any?) -> Unit,
    viewModel: PredictionViewModel,
) {
    // Any selected prediction switches to the selection feed, which receives only the edit
    // callback, so the follow, block, share and report callbacks and the scroll state go unused
    // there.
    if (state.selectedPredictions.isNotEmpty()) {
        SelectionFeed(feedItems, state, onEdit, header, body, state.selectedPredictions, viewModel)
    } else {
        // Arguments are positional, so their order has to follow PredictionFeed's parameter list.
        PredictionFeed(
            feedItems,
            header,
            body,
            profile,
            onEdit,
            onFollow,
            { onBlock(it) },
            { onShare(it) },
            badges,
            onReport,
            scrollState,
            { onEdit(it) },
            state,
        )
    }
}

// Full-width box with the body and an end-aligned header on top
@Composable
fun renderEndAlignedRow(
    header: @Composable (Modifier) -> Unit,
    body: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().displayCutoutPaddingIfNeeded(InsetSide.End).navigationBarsPaddingIfNeeded(InsetSide.End)) {
        body()
        // Drawn after body so it sits on top, inset 8dp from the bottom-end corner.
        header(Modifier.padding(8.dp).align(Alignment.BottomEnd))
    }
}

// ViewModel feed composable
@Composable
fun renderViewModelFeed(
    viewModels: PredictionHandler,
    feedItems: LazyPagingItems<HeaderItem2>,
    header: @Composable () -> Unit = {},
    stickyHeader: @Composable () -> Unit = {},
    scrollState: LazyGridState,
    content: @Composable () -> Unit,
) {
    // The handler must also be a BaseViewModels, or this cast throws.
    val predictionState = (viewModels as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.feedPredictionState }
    // Keyed on viewModels so the same lambda instance survives recomposition.
    val onAction = remember(viewModels) { { action: PredictionAction -> viewModels.onPredictionAction(action) } }
    val predictionViewModel: PredictionViewModel = viewModel()
    val coroutineScope = rememberCoroutineScope()
    val showScrollToTop =
        remember(predictionState.selectedPredictions.isNotEmpty()) {
            derivedStateOf {
                predictionViewModel.shouldShowScrollToTop(predictionState, scrollState)
            }
        }
    renderStickyHeader(feedItems, header, stickyHeader, content) {
        FeedListContent(
            coroutineScope,
            viewModels,
            predictionState,
            scrollState,
            predictionViewModel,
            showScrollToTop,
            feedItems,
            onAction,
            header,
            stickyHeader,
        )
    }
}

// Sticky header composable
@Composable
fun renderStickyHeader(
    feedItems: LazyPagingItems<HeaderItem2>,
    header: @Composable () -> Unit,
    stickyHeader: @Composable () -> Unit,
    content: @Composable () -> Unit,
    overlay: @Composable () -> Unit,
) {
    // derivedStateOf limits recomposition to the count crossing zero, so a load from 20 to 40
    // items changes nothing here.
    val showHeader = remember(feedItems) { derivedStateOf { feedItems.itemCount > 0 } }
    if (showHeader.value) {
        overlay()
    } else {
        // With zero items, the header column wraps the content instead of the list.
        HeaderColumn({ content() }, stickyHeader, header)
    }
}
