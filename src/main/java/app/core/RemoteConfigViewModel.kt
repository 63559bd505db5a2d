/*
 * Keeps the current RemoteConfig in a state flow that starts at DEFAULT. updateRemoteConfig builds
 * a new config from a raw map and the tracker, then replaces the whole value. rawConfig is a
 * read-only view of that same state, so it shows every update.
 */
package app.core

import androidx.lifecycle.ViewModel
import app.viewmodel.AnalyticsTracker
import com.telvorix.alledor.domain.model.RemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class RemoteConfigViewModel : ViewModel() {

    public val configState: MutableStateFlow<RemoteConfig> = MutableStateFlow(RemoteConfig.DEFAULT)

    public val configFlow: SwitchingFlowCollector

    public val rawConfig: StateFlow<RemoteConfig>

    init {
        val configKey = configState.asStateFlow()
        configFlow = SwitchingFlowCollector(
            configKey,
            0
        )
        rawConfig = configState.asStateFlow()
    }

    public fun updateRemoteConfig(config: Map<String, Any?>, eventLogger: AnalyticsTracker) {
        val config1 = RemoteConfig.invoke(config, eventLogger)
        // A StateFlow does not emit again when the new config equals the current one.
        configState.value = config1
    }
}
