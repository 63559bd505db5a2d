/*
 * Pairs the latest prediction entry with the latest prediction list and hands each pair to
 * updatePredictions, only after both flows have emitted.
 */
package app.core

import kotlinx.coroutines.flow.combine

internal class FlowCombiner2(private val combinerState: PredictionStateHolder) {
    suspend fun combine() {
        val (es, fs) = combinerState.entryViewModel.predictionEntryFlow to combinerState.listViewModel.predictionListAndroidFlow
        combine(es, fs) { entry, list -> entry to list }.collect { combinerState.updatePredictions(it) }
    }
}
