/*
 * Pairs a Model with its ModelMetadata, both defaulting to no-argument instances.
 */
package com.telvorix.alledor.domain.model

data class ModelData(
    val model: Model = Model(),
    val metadata: ModelMetadata = ModelMetadata()
)
