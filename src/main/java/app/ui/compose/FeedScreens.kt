/*
 * Composables for a feed screen: a selector shown with no minimum touch-target size, two slot
 * layouts that place the `first` and `second` content in a fixed order, a toggle that picks one
 * slot from view-model state, and a dispatcher that maps the selected feed to one of three
 * scrollable messages. `ToggleContent` and `FeedContent` read state by casting the `BusinessLogic`
 * they receive to `BaseViewModels` and mapping its `stateHolder` with
 * `collectMappedWithLifecycle`, so they recompose when the mapped value changes.
 */
@file:JvmName("FeedScreens")
package app.ui.compose

import com.telvorix.alledor.domain.logic.BusinessLogic
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.SelectedFeed

/**
 * Wraps the selector content so that every control inside it may be sized below the usual minimum
 * interactive size.
 */
@Composable
fun FeedSelector(
    selectedFeed: SelectedFeed,
    onFeedSelected: (SelectedFeed) -> Unit,
) {
    // Lets the selector's controls be smaller than the minimum touch target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Renders the content from `FeedSelectorContent` inside the provider, so the
        // `Dp.Unspecified` override reaches it.
        FeedSelectorContent(selectedFeed, onFeedSelected).invoke(currentComposer, 0)
    }
}

@Composable
fun ColumnsLayout(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
) {
    // Stacks `second` above `first`, the reverse of the parameter order, so callers must pass the
    // content they want on top as `second`.
    Column {
        Box {
            Column {
                second()
                first()
            }
        }
    }
}

/**
 * Shows exactly one of the two slots, chosen by `showBasic` in the add-prediction state.
 */
@Composable
fun ToggleContent(
    predictionHandler: BusinessLogic,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
) {
    // The handler must be a `BaseViewModels`, or this cast throws `ClassCastException`; the mapped
    // Boolean recomposes this column when it flips.
    val booleanValue = (predictionHandler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.addPredictionState.showBasic }
    Column(
        modifier = Modifier.background(
            color = MaterialTheme.colorScheme.background.copy(alpha = 0.5f),
            shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp),
        ),
    ) {
        // True shows `second` and false shows `first`.
        if (booleanValue) {
            second()
        } else {
            first()
        }
    }
}

@Composable
fun PaddedColumn(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
) {
    // Overlays the two slots: `second` fills the box underneath, and `first` sits in a row
    // anchored to the bottom-start corner on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        second()
        // The 8 dp leading spacer sets the inset of `first` from the start edge.
        Row(modifier = Modifier.align(Alignment.BottomStart).clickable { }) {
            Spacer(modifier = Modifier.width(8.dp))
            first()
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun FeedContent(predictionHandler: BusinessLogic) {
    // Same cast precondition as in `ToggleContent`, here reading the feed selected in the personal
    // feed state.
    val feed = (predictionHandler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.personalFeedState.selectedFeed }
    // Each of the three handled feeds maps to its own message composable.
    when (feed) {
        SelectedFeed.Published -> PublishedFeedMessage()
        SelectedFeed.Private -> PrivateFeedMessage()
        SelectedFeed.Public -> PublicFeedMessage()
    }
}

@Composable
fun PrivateFeedMessage() {
    // The scroll state is remembered, so the scroll position survives recomposition while this
    // feed stays selected.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text(
            text = stringResource(R.string.menu_feed_private),
            modifier = Modifier.fillMaxSize().padding(32.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The 2000 dp spacer makes the column much taller than a typical screen, so the message
        // can be scrolled.
        Spacer(modifier = Modifier.height(2000.dp))
    }
}

@Composable
fun PublicFeedMessage() {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text(
            text = stringResource(R.string.menu_feed_public),
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        // Same tall spacer as the private message, so this message also scrolls.
        Spacer(modifier = Modifier.height(2000.dp))
    }
}

@Composable
fun PublishedFeedMessage() {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text(
            text = stringResource(R.string.menu_feed_published),
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        // Same tall spacer as the other two messages.
        Spacer(modifier = Modifier.height(2000.dp))
    }
}
