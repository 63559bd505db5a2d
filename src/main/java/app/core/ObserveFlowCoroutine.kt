package app.core

import app.viewmodel.StateMapCollector

/**
 * Collects the session state; does not return while the flow is active.
 */
suspend fun observeFlowCoroutine(viewModel: ArtworkViewModel) {
    // This only returns once sessionFlow completes or is cancelled.
    viewModel.sessionFlow.collect(StateMapCollector(MessageRelayCollector4(viewModel, 0), 7))
}
