package app.flow

import app.core.FilterCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow step over (show, data) pairs such as resolveRatingPrompt's result: [kind] 10 passes on only
 * the pairs whose first element is true (FilterCollector operation 20) and kind 11 emits each
 * pair's second element (operation 21). Any other kind is rejected.
 */
class TransformedFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The kind is checked when collection starts, not at construction, so an unknown kind
        // fails only once collected.
        when (kind) {
            10 -> upstream.collect(FilterCollector(collector, 20))
            11 -> upstream.collect(FilterCollector(collector, 21))
            else -> throw IllegalArgumentException("Unknown TransformedFlow kind $kind")
        }
    }
}
