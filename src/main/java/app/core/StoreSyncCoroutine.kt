/*
 * Registers the run method of a LifecycleStartedCollector with the ad manager under the device
 * tag. The cast throws if the held model is another type.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import app.alledor.core.ModelHolder2

suspend fun StoreSyncCoroutine(
    store: ModelHolder2,
    lifecycleOwner: LifecycleOwner,
) {
    (store.adManagerViewModel as AdManagerViewModel).collectManager(
        DeviceManagerTag.DEVICE_MANAGER,
        LifecycleStartedCollector(lifecycleOwner, store)::run,
    )
}
