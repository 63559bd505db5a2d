package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelValidation
import com.telvorix.alledor.domain.model.Prompt

class PipelineValidator {

    /**
     * Validates that the current pipeline is compatible with the prompt requirements
     */
    fun validatePipeline(prompt: Prompt, currentPipeline: String): ModelValidation {
        // Null means no pipeline is required, which always counts as valid.
        val requiredPipeline = determineRequiredPipeline(prompt)

        return if (requiredPipeline != null && !isPipelineCompatible(currentPipeline, requiredPipeline)) {
            ModelValidation(
                isValid = false,
                issues = listOf(mapPipelineToIssue(requiredPipeline))
            )
        } else {
            ModelValidation(isValid = true)
        }
    }

    /**
     * Determines which pipeline is required based on the prompt configuration
     */
    private fun determineRequiredPipeline(prompt: Prompt): String? {
        // Branch order sets priority: an example image wins over a mask, and a mask wins over an
        // init image.
        return when {
            // Paint by example requires special handling
            prompt.example_image.isNotEmpty() -> Model.pipelinePaintByExample

            // Inpaint requires mask image
            prompt.mask_image.isNotEmpty() -> Model.pipelineInpaint

            // Img2img requires an init image but no control net
            prompt.init_image.isNotEmpty() && !prompt.hasControlnet() -> getImg2ImgPipelineType()

            // Text-to-image when no images are provided
            prompt.init_image.isEmpty() &&
                    prompt.mask_image.isEmpty() &&
                    prompt.example_image.isEmpty() -> getTextToImgPipelineType()

            else -> null
        }
    }

    private fun getImg2ImgPipelineType(): String {
        return Model.pipelineImg2Img
    }

    private fun getTextToImgPipelineType(): String {
        return Model.pipelineText2Img
    }

    /**
     * Checks if the current pipeline is compatible with the required pipeline
     */
    private fun isPipelineCompatible(currentPipeline: String, requiredPipeline: String): Boolean {
        // Only paint by example and inpaint need an exact match; img2img and text-to-image accept
        // a set of related pipelines.
        return when (requiredPipeline) {
            // Paint by example requires exact match
            Model.pipelinePaintByExample -> {
                currentPipeline == Model.pipelinePaintByExample
            }

            // Inpaint requires exact match
            Model.pipelineInpaint -> {
                currentPipeline == Model.pipelineInpaint
            }

            // Img2img requires img2img or compatible img2img pipeline
            Model.pipelineImg2Img -> {
                // For example, a current XL img2img pipeline passes when img2img is required, so
                // no adjustment happens.
                isImg2ImgPipeline(currentPipeline)
            }

            // Text-to-image requires text-to-image or compatible pipeline
            Model.pipelineText2Img -> {
                // Controlnet and IP adapter pipelines pass here, so a prompt without images keeps
                // them.
                isText2ImgPipeline(currentPipeline)
            }

            else -> true
        }
    }

    /**
     * Checks if the pipeline can handle img2img operations
     */
    private fun isImg2ImgPipeline(pipeline: String): Boolean {
        return when (pipeline) {
            // Standard img2img
            Model.pipelineImg2Img -> true

            // Depth img2img supports image input
            Model.pipelineDepthImg2Img -> true

            // XL img2img
            Model.pipelineXLImg2Img -> true

            // QWEN image editing supports image input
            Model.pipelineQwenImageEdit,
            Model.pipelineQwenImageEdit2509 -> true

            // Other pipelines are not treated as img2img
            else -> false
        }
    }

    /**
     * Checks if the pipeline can handle text-to-image operations
     */
    private fun isText2ImgPipeline(pipeline: String): Boolean {
        return when (pipeline) {
            // Standard text-to-image pipelines
            Model.pipelineText2Img,
            Model.pipelineXLText2Img,
            Model.pipelineSD3,
            Model.pipelineFluxSchnell,
            Model.pipelineSDXLTurbo,
            Model.pipelineQwenImage -> true

            // Controlnet pipelines count as text-to-image
            Model.pipelineControlnet,
            Model.pipelineControlNetXL -> true

            // IP adapter pipelines count as text-to-image
            Model.pipelineIpAdapterMulti,
            Model.pipelineIpAdapterMultiXL,
            Model.pipelineIpAdapterMultiControlNet,
            Model.pipelineIpAdapterMultiControlNetXL -> true

            else -> false
        }
    }

    /**
     * Maps a required pipeline type to the corresponding ModelValidation.Issue
     */
    private fun mapPipelineToIssue(requiredPipeline: String): ModelValidation.Issue {
        // Only the four pipelines returned by determineRequiredPipeline reach this mapping, so the
        // fallback issue is not produced by validatePipeline.
        return when (requiredPipeline) {
            Model.pipelinePaintByExample -> ModelValidation.Issue.RequiresPaintByExamplePipeline
            Model.pipelineInpaint -> ModelValidation.Issue.RequiresInpaintPipeline
            Model.pipelineImg2Img -> ModelValidation.Issue.RequiresImg2ImgPipeline
            Model.pipelineText2Img -> ModelValidation.Issue.RequiresText2ImgPipeline
            else -> ModelValidation.Issue.PipelineMissmatch
        }
    }
}
