/*
 * Casts the holder's repository to ModelRepository, throwing if it is another type, and collects
 * its model flow with a branch-1 DeviceInfoCollector.
 */
package app.core

import app.alledor.core.ModelHolder2
import app.viewmodel.ModelRepository

internal suspend fun collectFlowContinuation(holder: ModelHolder2) {
    val repository = holder.repository as ModelRepository
    repository.modelFlow()
        .collect(DeviceInfoCollector(holder, 1))
}
