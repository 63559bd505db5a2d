package app.viewmodel

import com.telvorix.alledor.domain.logic.ImageSelection

class SelectionEmitter(
    val viewModel: PredictionViewModel,
    val selection: ImageSelection
) {
    /**
     * Suspends until every subscriber of selectionEvents has taken the value.
     */
    suspend fun emitSelection() = with(viewModel) {
        selectionEvents.emit(selection)
    }
}
