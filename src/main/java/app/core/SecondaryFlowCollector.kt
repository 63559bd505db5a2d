/*
 * Rebuilds the home state from the error, generation, ad, video availability and purchase flows,
 * replacing _state with what secondaryFlowCollectorBlock returns on each emission.
 */
package app.core

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * No state is produced until all five flows have emitted once.
 */
private suspend fun HomeViewModel.secondaryFlowCollector() = combine(
    messageViewModel.useCaseError,
    generationViewModel.imageGenerationEvent,
    adViewModel.promptGenAdResult,
    isProcessVideoAvailable,
    purchaseViewModel.purchase,
) { error, generationEvent, adResult, videoAvailable, purchaseResult ->
    secondaryFlowCollectorBlock(
        useCaseError = error,
        imageGenerationEvent = generationEvent,
        promptGenAdResult = adResult,
        isProcessVideoAvailable = videoAvailable,
        purchase = purchaseResult,
    )
}.collect { _state.update { _ -> it } }
