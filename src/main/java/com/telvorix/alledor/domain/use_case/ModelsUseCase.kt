/*
 * Suspend wrapper that runs FireBaseModelsData's blocking getModels inside withContext on z0_2.b
 * and returns its list, which is empty when the fetch failed.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Model
import fn.z0_2
import kotlinx.coroutines.withContext

class ModelsUseCase(
    private val modelsData: FireBaseModelsData = FireBaseModelsData()
) {
    suspend fun getModels(): List<Model> {
        return withContext(z0_2.b) {
            modelsData.getModels()
        }
    }
}
