package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel

/**
 * The grid position of the feed named [key]. Each key keeps its own saved position, so switching
 * feeds and coming back restores where the user was. [feedViewModel] is the feed that fills the
 * grid; the positions are kept across recreation by the saveable registry.
 */
@Composable
fun rememberFeedGridState(key: String, feedViewModel: FeedViewModel): LazyGridState {
    val states = rememberSaveable(feedViewModel, saver = FeedGridStatesSaver) { mutableMapOf<String, LazyGridState>() }
    return states.getOrPut(key) { LazyGridState() }
}

/** Each key's grid state saved as its first visible item and that item's scroll offset. */
private val FeedGridStatesSaver = Saver<MutableMap<String, LazyGridState>, Map<String, List<Int>>>(
    save = { states -> states.mapValues { (_, state) -> listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) } },
    restore = { saved -> saved.mapValuesTo(mutableMapOf()) { (_, position) -> LazyGridState(position[0], position[1]) } },
)
