package app.core

internal class FlowEmitLambda(private val viewModel: AppLifecycleObserver) {
    /**
     * Emits one interrupt signal to the handler.
     */
    suspend operator fun invoke() {
        viewModel.interruptHandler.emit(Unit)
    }
}
