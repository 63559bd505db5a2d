/*
 * Repairs a Model against a ModelValidation result by applying one fix for each reported issue, in
 * list order. Pipeline issues swap the pipeline for its XL or non-XL counterpart. ControlNet and
 * IP-Adapter weight issues replace those fields through reverseXl. A result marked valid returns
 * the model unchanged.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelValidation

class ModelAdjuster {

    /**
     * Pipelines outside the six listed pairs pass through unchanged, so a pipeline issue on such a
     * model leaves its pipeline as it is.
     */
    private fun reversePipeline(pipeline: String): String {
        return when (pipeline) {
            Model.PipelineControlNetXL -> Model.PipelineControlnet
            Model.PipelineControlnet -> Model.PipelineControlNetXL
            Model.PipelineIpAdapterMulti -> Model.PipelineIpAdapterMultiXL
            Model.PipelineIpAdapterMultiXL -> Model.PipelineIpAdapterMulti
            Model.PipelineXLText2Img -> Model.PipelineText2Img
            Model.PipelineText2Img -> Model.PipelineXLText2Img
            else -> pipeline
        }
    }

    private fun fixModelIssue(model: Model, issue: ModelValidation.Issue): Model {
        return when (issue) {
            ModelValidation.Issue.ControlNetModelsDoNotMatchPipeline -> {
                model.copy(controlnet = model.controlnet.reverseXl())
            }
            ModelValidation.Issue.ControlNetPipelineMissmatch -> {
                model.copy(pipeline = reversePipeline(model.pipeline))
            }
            ModelValidation.Issue.IpAdapterPipelineMissmatch -> {
                model.copy(pipeline = reversePipeline(model.pipeline))
            }
            ModelValidation.Issue.IpAdapterWeightsMissmatch -> {
                model.copy(ip_adapter = model.ip_adapter.reverseXl())
            }
            ModelValidation.Issue.PipelineMissmatch -> {
                model.copy(pipeline = reversePipeline(model.pipeline))
            }
            else -> model
        }
    }

    /**
     * Each fix is applied to the result of the previous one. A pipeline issue listed twice swaps
     * the pipeline and then swaps it back.
     */
    fun adjustModel(model: Model, modelValidation: ModelValidation): Model {
        if (modelValidation.isValid) return model
        var newModel = model
        modelValidation.issues.forEach { issue ->
            newModel = fixModelIssue(newModel, issue)
        }
        return newModel
    }
}
