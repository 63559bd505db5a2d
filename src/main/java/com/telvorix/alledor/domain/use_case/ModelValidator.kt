/*
 * Checks an edited Model against the entry with the same model_id in a list of known models,
 * comparing whether each part is XL. The pipeline kind decides which check runs, and each issue it
 * reports has a matching fix in ModelAdjuster. A model with no match in the list is reported as
 * valid.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelValidation

class ModelValidator {

    private fun validateControlNetModel(model: Model, originalModel: Model): ModelValidation {
        val issues = mutableListOf<ModelValidation.Issue>()
        if (model.pipeline.isXl() != originalModel.pipeline.isXl()) {
            issues.add(ModelValidation.Issue.ControlNetPipelineMissmatch)
        }
        // The weights are checked against the stored model's pipeline rather than the edited one,
        // because that is the XL state the pipeline fix restores.
        if (originalModel.pipeline.isXl() != model.controlnet.isXl()) {
            issues.add(ModelValidation.Issue.ControlNetModelsDoNotMatchPipeline)
        }
        return ModelValidation(isValid = issues.isEmpty(), issues = issues)
    }

    private fun validateIpAdapterModel(model: Model, originalModel: Model): ModelValidation {
        val issues = mutableListOf<ModelValidation.Issue>()
        if (model.pipeline.isXl() != originalModel.pipeline.isXl()) {
            issues.add(ModelValidation.Issue.IpAdapterPipelineMissmatch)
        }
        if (model.ip_adapter.isXl() != originalModel.pipeline.isXl()) {
            issues.add(ModelValidation.Issue.IpAdapterWeightsMissmatch)
        }
        return ModelValidation(isValid = issues.isEmpty(), issues = issues)
    }

    /**
     * Example: a stored pipeline containing "xl" and an edited pipeline without it produce
     * PipelineMissmatch alone.
     */
    private fun validateText2ImageModel(model: Model, originalModel: Model): ModelValidation {
        return if (model.pipeline.isXl() != originalModel.pipeline.isXl()) {
            return ModelValidation(
                isValid = false,
                issues = listOf(ModelValidation.Issue.PipelineMissmatch)
            )
        } else {
            ModelValidation()
        }
    }

    fun validateModel(model: Model, models: List<Model>): ModelValidation {
        // Only the first model with a matching model_id is used.
        val originalModel = models.firstOrNull {
            it.model_id == model.model_id
        } ?: return ModelValidation(isValid = true)
        // ControlNet is tested first, so a pipeline whose name contains both "controlnet" and
        // "ipadapter" gets only the ControlNet checks.
        return when {
            model.isControlNetModel() -> {
                validateControlNetModel(model, originalModel)
            }
            model.isIpAdapterModel() -> {
                validateIpAdapterModel(model, originalModel)
            }
            model.isText2ImageModel() -> {
                validateText2ImageModel(model, originalModel)
            }
            else -> {
                return ModelValidation()
            }
        }
    }
}
