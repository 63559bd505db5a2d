/*
 * Saved list of model DTOs, mapped one by one to ModelData.
 */
package com.telvorix.alledor.domain.model

data class ModelsSave(
    val models: List<ModelDto> = emptyList()
) {
    fun toModelDatas(): List<ModelData> = models.map { it.toModelData() }
}
