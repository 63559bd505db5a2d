package app.core

import kotlinx.coroutines.flow.combine

class CollectFlowLambda2(val viewModel: MainScreenObserver) {
    suspend fun invoke(): Unit {
        // Emits only after all five sources have produced a value, then again whenever any one
        // changes.
        val r = combine(
            viewModel.authViewModel.authState,
            viewModel.predictionViewModel.predictionState,
            viewModel.appRemoteDataViewModel.remoteData,
            viewModel.remoteConfigViewModel.remoteConfig,
            EditorViewState(viewModel, 2)
        )
        val emitter = ViewStateEmitter(viewModel, 9)
        r.collect(emitter)
    }
}
