/*
 * Waits one second, then reads the current search text and, when it is not empty, sets the view
 * model's feed to a search for it.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import com.telvorix.alledor.domain.logic.FeedRequest
import kotlinx.coroutines.delay

suspend fun SearchDebounceCollector(
    viewModel: PredictionHandler,
    searchState: MutableState<String>,
) {
    delay(1000L)
    if (searchState.value.isNotEmpty()) {
        (viewModel as PredictionViewModel).setFeed(FeedRequest.Search(searchState.value))
    }
}
