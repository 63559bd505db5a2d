/*
 * Builds lora selections from the latest user, prediction, API URL key and remote config, and
 * passes each result to a ViewStateEmitter.
 */
package app.core

import kotlinx.coroutines.flow.combine

class CollectFlowLambda2(val viewModel: MainScreenObserver) {
    suspend fun invoke(): Unit {
        // Nothing is built until all four flows have emitted once; after that, a change in any one
        // of them builds a new selection.
        val r = combine(
            viewModel.currentUser,
            viewModel.predictionViewModel.predictionState,
            viewModel.appRemoteDataViewModel.apiUrlKey,
            viewModel.remoteConfigViewModel.rawConfig,
        ) { user, prediction, appRemoteData, remoteConfig ->
            viewModel.buildLoraSelections(user, prediction, appRemoteData, remoteConfig)
        }
        val emitter = ViewStateEmitter(viewModel, 9)
        r.collect(emitter)
    }
}
