/*
 * Returns the first state the controller emits, suspending until one arrives; first throws if the
 * flow completes empty.
 */
package ads

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class StateFetchJob(
    private val adHandler: AdController,
) {
    suspend fun run(): StateFlowEnum {
        return adHandler.getState()
            .distinctUntilChanged()
            .first()
    }
}
