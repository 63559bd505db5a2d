/*
 * Rewrites a prompt so that its model suits the pipeline a validation result asks for.
 * adjustPipeline walks the issues in order and passes each fixed prompt on to the next fix, so a
 * later issue overrides the model an earlier one chose. For one issue, fixPipelineIssue picks a
 * model in this order: the defaultModels entry keyed by the required pipeline, then the first
 * model in the list whose pipeline matches, then a built-in fallback.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.ModelValidation
import com.telvorix.alledor.domain.model.Prompt

class PipelineAdjuster {

    fun adjustPipeline(
        prompt: Prompt,
        models: List<ModelHolder>,
        defaultModels: Map<String, Model>,
        validation: ModelValidation
    ): Prompt {
        // A valid result skips every fix and returns the input prompt as it is.
        if (validation.isValid) return prompt

        var adjustedPrompt = prompt

        // Handle multiple issues by fixing them one at a time
        for (issue in validation.issues) {
            adjustedPrompt = fixPipelineIssue(adjustedPrompt, issue, models, defaultModels)
        }

        return adjustedPrompt
    }

    private fun fixPipelineIssue(
        prompt: Prompt,
        issue: ModelValidation.Issue,
        models: List<ModelHolder>,
        defaultModels: Map<String, Model>
    ): Prompt {
        return when (issue) {
            ModelValidation.Issue.RequiresPaintByExamplePipeline -> {
                val bestPaintByExampleModel = defaultModels[Model.pipelinePaintByExample]
                    ?: models.find { it.modelData.model.pipeline == Model.pipelinePaintByExample }?.modelData?.model
                    ?: Model.paintByExample
                // model and modelName change together, so the name always comes from the chosen
                // model's model field.
                prompt.copy(
                    model = bestPaintByExampleModel,
                    modelName = bestPaintByExampleModel.model
                )
            }

            ModelValidation.Issue.RequiresInpaintPipeline -> {
                val bestInpaintModel = defaultModels[Model.pipelineInpaint]
                    ?: models.find { it.modelData.model.pipeline == Model.pipelineInpaint }?.modelData?.model
                    ?: Model.inPainting
                prompt.copy(
                    model = bestInpaintModel,
                    modelName = bestInpaintModel.model
                )
            }

            ModelValidation.Issue.RequiresImg2ImgPipeline -> {
                val bestImg2ImgModel = defaultModels[Model.pipelineImg2Img]
                    ?: models.find {
                        it.modelData.model.pipeline == Model.pipelineImg2Img ||
                                it.modelData.model.pipeline == Model.pipelineXLImg2Img
                    }?.modelData?.model
                    ?: Model.imageToImage
                prompt.copy(
                    model = bestImg2ImgModel,
                    modelName = bestImg2ImgModel.model
                )
            }

            ModelValidation.Issue.RequiresText2ImgPipeline -> {
                // Text-to-image does no list search; with no default entry it falls straight back
                // to Model.DEFAULT_MODEL.
                val bestText2ImgModel = defaultModels[Model.pipelineText2Img]
                    ?: Model.DEFAULT_MODEL
                prompt.copy(
                    model = bestText2ImgModel,
                    modelName = bestText2ImgModel.model
                )
            }

            else -> {
                // Other issues leave the prompt unchanged
                prompt
            }
        }
    }
}
