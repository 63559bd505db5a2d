/*
 * Fetches remote config when the connection state reports connected, otherwise logs a connection
 * error; either way, it then updates the service manager with RemoteConfigManager.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

private suspend fun ConnectionStateCollector(
    connectionState: StateValue,
    configRegistry: ConfigRegistry,
    lifecycleOwner: LifecycleOwner,
) {
    if (connectionState.isConnected) {
        configRegistry.fetchRemoteConfig(lifecycleOwner)
    } else {
        configRegistry.remoteConfigViewModel.log(
            ConfigRegistry.CONNECTION_ERROR,
            NoOpAnalytics,
        )
    }
    configRegistry.serviceManagerViewModel.update(RemoteConfigManager)
}
