/*
 * Collects the auth state into a UserCollector2, whose settings value is read once when invoke
 * starts.
 */
package app.core

import app.viewmodel.StateValue

internal class StateCollector(private val viewModel: `ProfileManager2`, private val settings: `StateValue`) {
    suspend operator fun invoke() {
        this.viewModel.authViewModel.authState.collect(
            `UserCollector2`(viewModel, settings.value)
        )
    }
}
