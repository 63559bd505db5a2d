/*
 * Collects pairs of a feed request and optional init data and turns each pair into calls on the
 * owner's FeedViewModel. The checks are independent, so one pair can trigger several calls in a
 * fixed order.
 */
package app.core

import com.telvorix.alledor.domain.logic.FeedRequest
import com.telvorix.alledor.feature.feed.presentation.FeedInitData
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class FeedCollector(
    private val owner: FeedLifecycleObserver
) : FlowCollector<Pair<FeedRequest, FeedInitData?>> {
    override suspend fun emit(value: Pair<FeedRequest, FeedInitData?>) {
        handleFeedRequest(value)
    }

    /**
     * For example, (Last, data) calls requestLastFeed, then clearFeed, then setFeed(data), while
     * (None, null) calls nothing.
     */
    private suspend fun handleFeedRequest(
        pair: Pair<FeedRequest, FeedInitData?>
    ) {
        val viewModel: FeedViewModel = owner.feedViewModel
        val (feedRequest, feedInitData) = pair
        if (feedRequest == FeedRequest.Last) {
            viewModel.requestLastFeed()
        }
        // Any request other than None clears the feed, including Last, after the last feed has
        // been requested.
        if (feedRequest != FeedRequest.None) {
            viewModel.clearFeed()
        }
        // Init data is applied after any clearing, so a cleared feed is immediately refilled with
        // it.
        if (feedInitData != null) {
            viewModel.setFeed(feedInitData)
        }
    }
}
