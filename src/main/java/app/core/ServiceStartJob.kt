/*
 * Asks the starter's service manager view model to collect the manager for
 * ImageManagerKey.instance. It passes a LifecycleLaunchLambda built from the starter and the
 * lifecycle owner.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

class ServiceStartJob(
    private val starter: ImageManager,
    private val lifecycleOwner: LifecycleOwner,
) {
    suspend fun run() {
        with(starter) {
            serviceManagerViewModel.collectManager(
                ImageManagerKey.instance,
                LifecycleLaunchLambda(starter, lifecycleOwner, null)
            )
        }
    }
}
