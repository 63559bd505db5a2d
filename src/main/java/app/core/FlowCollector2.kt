/*
 * Combines four view-model flows through resolveNotificationPrompt and passes each combined value
 * to a ViewStateEmitter, suspending while the collection runs.
 */
package app.core

import kotlinx.coroutines.flow.combine

suspend fun FlowCollector2(viewModel: MainScreenObserver) {
    val combinedFlow = combine(
        viewModel.preferencesViewModel.userPreferencesState,
        viewModel.profileViewModel.profileState,
        viewModel.predictionViewModel.listingFlow,
        viewModel.permissionViewModel.downloadKey,
        ::resolveNotificationPrompt
    )
    val collector = ViewStateEmitter(viewModel, 12)
    combinedFlow.collect(collector)
}
