/*
 * Reduces each remote config emission to its versionCode and feeds those codes to a ConfigRegistry
 * collector built with the given params.
 */
package app.core

import app.config.ConfigRegistry
import kotlinx.coroutines.flow.map

internal class MapCollectLambda(
    private val viewModel: RemoteConfigObserver,
    private val params: Map<String, String>
) {
    suspend operator fun invoke() {
        viewModel.remoteConfigViewModel.configFlow.map { it.versionCode }
            .collect(ConfigRegistry.Collector(viewModel, params))
    }
}
