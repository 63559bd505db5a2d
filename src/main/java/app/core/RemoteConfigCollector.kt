/*
 * Registers a ViewStateStarter, built from the observer and lifecycle owner, with the service
 * manager under the default key.
 */
package app.core

import androidx.lifecycle.B_2

class RemoteConfigCollector(
    private val viewModel: MainScreenObserver,
    private val lifecycleOwner: B_2,
) {
    suspend fun collect() {
        viewModel.serviceManagerViewModel.collectManager(
            ManagerKeys.DEFAULT,
            ViewStateStarter(viewModel, lifecycleOwner),
        )
    }

}
