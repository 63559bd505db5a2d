/*
 * When invoked, sends one Unit signal into StartupObserver3's events flow.
 */
package app.core

internal class FlowEmitLambda(private val viewModel: StartupObserver3) {
    suspend operator fun invoke() {
        viewModel.events.emit(Unit)
    }
}
