/*
 * Pairs each latest feed request with the latest mapped feed settings and hands every pair to a
 * FeedUpdateCollector.
 */
package app.core

import app.util.ForwardingCollector
import kotlinx.coroutines.flow.combine

class FeedRequestLoader(private val owner: FeedLifecycleObserver) {
    suspend fun load() {
        // No pair is emitted until both flows have emitted at least once.
        combine(
            owner.feedManager.getFeedRequest(),
            MappedFlow(owner.feedSettings.state, 4),
            ::Pair
        ).collect(ForwardingCollector(FeedUpdateCollector(owner), 7))
    }
}
