/*
 * Outcome of checking a model setup, holding a validity flag and the issues found; it defaults to
 * valid with no issues.
 */
package com.telvorix.alledor.domain.model

data class ModelValidation(
    val isValid: Boolean = true,
    val issues: List<Issue> = emptyList(),
) {
    sealed class Issue {
        data object PipelineMissmatch : Issue()
        data object ControlNetModelsDoNotMatchPipeline : Issue()
        data object ControlNetPipelineMissmatch : Issue()
        data object IpAdapterPipelineMissmatch : Issue()
        data object IpAdapterWeightsMissmatch : Issue()
    }
}
