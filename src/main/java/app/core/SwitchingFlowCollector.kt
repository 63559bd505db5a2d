package app.core

import com.telvorix.alledor.domain.model.RemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Read-only view of a remote config flow: collectors receive the source's values unchanged and
 * cannot set them. [variant] names the view it was built for (0: the config as loaded).
 */
class SwitchingFlowCollector(
    private val source: Flow<RemoteConfig>,
    val variant: Int,
) : Flow<RemoteConfig> {
    /**
     * Each call collects the source afresh; values are neither buffered nor shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<RemoteConfig>) {
        source.collect(collector)
    }
}
