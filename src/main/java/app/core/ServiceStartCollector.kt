/*
 * Asks the manager view model to collect under NavigationManager.instance, with a block that runs
 * CreatedStateJob for this owner.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

internal class ServiceStartCollector(
    private val owner: StartupObserver,
    private val lifecycleOwner: LifecycleOwner
) {
    suspend fun run() {
        owner.serviceManagerViewModel.collectManager(
            NavigationManager.instance,
            { CreatedStateJob(owner, lifecycleOwner).run() }
        )
    }
}
