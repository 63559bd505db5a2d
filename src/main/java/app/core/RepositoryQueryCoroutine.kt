/*
 * Collects the repository results through nested collectors: a forwarder to the view model sits
 * innermost, then the query-carrying dispatch, then two ChainedCollector layers.
 */
package app.core

import app.collectors.ChainedCollector
import app.collect.CollectorDispatch
import app.animation2.FlowForwarder

suspend fun RepositoryQueryCoroutine(
    stateViewModel: StateViewModel,
    query: String,
) {
    val results = stateViewModel.repository.results
    val forwarder = FlowForwarder(stateViewModel, 6)
    val inner = ChainedCollector(forwarder, 11)
    val dispatch = CollectorDispatch(10, inner, query)
    val outer = ChainedCollector(dispatch, 10)
    results.collect(ChainedCollector(outer, 9))
}
