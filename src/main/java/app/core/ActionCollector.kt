/*
 * Forwards every value of the view model's combined state to an action lambda; a null view model
 * throws.
 */
package app.core

internal class ActionCollector(private val viewModel: HomeViewModel?) {

    suspend fun run() {
        viewModel!!.combinedState.collect(ActionCollectorLambda(viewModel, 21))
    }
}
