/*
 * Passes a SettingsCollector for this observer and lifecycle owner to the service manager's
 * collectManager under ManagerKeys.Default.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

class CollectSettingsLambda(val viewModel: TokenSessionObserver, val lifecycleOwner: LifecycleOwner) {
    suspend fun invoke(): Unit {
        val svcMgr = viewModel.serviceManagerViewModel
        val settingsCollector = SettingsCollector(viewModel, lifecycleOwner)
        svcMgr.collectManager(app.core.ManagerKeys.Default, settingsCollector)
    }
}
