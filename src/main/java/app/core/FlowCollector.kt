/*
 * Passes each non-null listing to onPredictionCreated, skipping any listing whose id equals the id
 * of the listing just before it.
 */
package app.core

import app.viewmodel.PredictionViewModel
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull

internal class FlowCollector(private val viewModel: ArtworkViewModel) {
    /**
     * The cast throws if predictionViewModel is not a PredictionViewModel.
     */
    suspend fun collectListings() { (viewModel.predictionViewModel as PredictionViewModel).listingFlow.filterNotNull().distinctUntilChangedBy { it.id }.collect { viewModel.onPredictionCreated(it) } }
}
