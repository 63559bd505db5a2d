/*
 * Observes the auto-save permission under the default key, passing a block that runs a
 * LifecycleObserveJob for this coordinator and owner.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

class LifecycleLaunchJob2(
    private val coordinator: AuthCoordinator,
    private val owner: LifecycleOwner,
) {
    suspend fun run() {
        coordinator.mServiceManagerViewModel.observePostAutoSavePermission(AuthKey.DEFAULT) {
            LifecycleObserveJob(coordinator, owner).run()
        }
    }
}
