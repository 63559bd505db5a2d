package app.core

import androidx.lifecycle.LifecycleOwner
import app.alledor.core.ModelHolder2

/**
 * Work runs only after the device manager service is started, under its tag.
 */
suspend fun StoreSyncCoroutine(
    store: ModelHolder2,
    lifecycleOwner: LifecycleOwner,
) {
    (store.serviceManager as ServiceManagerViewModel).runService(
        DeviceManagerTag.DEVICE_MANAGER,
        LifecycleStartedCollector(store, lifecycleOwner),
    )
}
