package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Model
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModelsUseCase(
    private val modelsData: FireBaseModelsData = FireBaseModelsData()
) {
    /**
     * The models read blocks on Tasks.await, so it runs in Dispatchers.IO instead.
     */
    suspend fun getModels(): List<Model> {
        return withContext(Dispatchers.IO) {
            modelsData.getModels()
        }
    }
}
