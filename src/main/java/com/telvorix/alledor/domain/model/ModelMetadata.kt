/*
 * Per-model settings record in which every field has a default, so it can be built from any subset
 * of fields; rules feeds the access checks in ModelRules.
 */
package com.telvorix.alledor.domain.model

data class ModelMetadata(
    val testing: Boolean = false,
    val order: Int = 1,
    val default: Boolean = false,
    val wiki_url: String = "",
    val allowControlnet: Boolean = true,
    val allowIpAdapter: Boolean = true,
    val rules: ModelRules = ModelRules(),
    val constraints: ModelConstraints = ModelConstraints(),
    val alpha: Boolean = false,
    val weight: Int = 0,
    val updated_at: Long = 0,
    val image_preview: String = "",
    val ad_required: Boolean = false,
)
