package app.core

import app.viewmodel.StateMapCollector

/**
 * Collects the session state; does not return while the flow is active.
 */
suspend fun flowCollectCoroutine3(viewModel: ArtworkViewModel) {
    viewModel.sessionFlow.collect(StateMapCollector(MessageRelayEmitter(viewModel), 7))
}
