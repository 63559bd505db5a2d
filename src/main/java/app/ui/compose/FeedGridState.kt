package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel

/**
 * The grid position of the feed named [key]. Each key keeps its own saved position, so switching
 * feeds and coming back restores where the user was. [feedViewModel] is the feed that fills the
 * grid; the position is kept across recreation by the saveable registry.
 */
@Composable
fun rememberFeedGridState(key: String, feedViewModel: FeedViewModel): LazyGridState {
    // Both key and feedViewModel are inputs. Changing either drops the saved position and starts a
    // new state at the top.
    return rememberSaveable(key, feedViewModel, saver = LazyGridState.Saver) { LazyGridState() }
}
