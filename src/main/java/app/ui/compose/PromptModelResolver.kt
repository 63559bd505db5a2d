/*
 * Rewrites a Prompt so that its model data targets a controlnet pipeline suited to its inputs, and
 * its controlnet list covers every known controlnet model in sorted order. The pipeline is picked
 * from whether the current pipeline name contains "xl" and whether a mask or init image is
 * present. Metadata for that pipeline comes from the supplied holders, with a hard-coded fallback.
 * The prompt's own model data becomes the base only when its holder allows controlnet; otherwise
 * defaultModel is used.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.Prompt
import java.util.Locale

object PromptModelResolver {

    fun resolvePromptModel(
        prompt: Prompt,
        modelsModelsList: List<ModelHolder>,
        defaultModel: Model,
    ): Prompt {
        // The check ignores case, so a pipeline named "SDXL" takes the XL branch. In both branches
        // a mask image wins over an init image and maps to the same inpainting pipeline.
        val pipeline = if (prompt.model_data.pipeline.lowercase(Locale.getDefault()).contains("xl")) {
            when {
                prompt.mask_image.isNotEmpty() -> {
                    ControlNetPipelineAndDefault(
                        pipeline = Model.PipelineControlNetInpainting,
                        model = Model.ControlNetInpainting
                    )
                }

                prompt.init_image.isNotEmpty() -> {
                    ControlNetPipelineAndDefault(
                        pipeline = Model.PipelineControlNetXLImageToImage,
                        model = Model.ControlNetXLImage2Image
                    )
                }

                else -> {
                    ControlNetPipelineAndDefault(
                        pipeline = Model.PipelineControlNetXL,
                        model = Model.ControlNetXL
                    )
                }
            }
        } else {
            when {
                prompt.mask_image.isNotEmpty() -> {
                    ControlNetPipelineAndDefault(
                        pipeline = Model.PipelineControlNetInpainting,
                        model = Model.ControlNetInpainting
                    )
                }

                prompt.init_image.isNotEmpty() -> {
                    ControlNetPipelineAndDefault(
                        pipeline = Model.PipelineControlNetImageToImage,
                        model = Model.ControlNetImage2Image
                    )
                }

                else -> {
                    ControlNetPipelineAndDefault(
                        pipeline = Model.PipelineControlnet,
                        model = Model.ControlNet
                    )
                }
            }
        }
        // The first holder whose model uses the chosen pipeline supplies the metadata. With no
        // match, the model paired with that pipeline above is used.
        val selectedModelMetadata = modelsModelsList.find {
            it.modelData.model.pipeline == pipeline.pipeline
        }?.modelData?.model ?: pipeline.model
        //is this model allowed to be merged into a controlnet model?
        val currentModelHolder = modelsModelsList.find {
            it.modelData.model.pipeline == prompt.model_data.pipeline
        }?.modelData ?: ModelData()

        // The prompt's data is kept only if its holder allows controlnet, the pipeline is not
        // Img2Img, and it is not inpainting unless the new pipeline is inpainting too. For
        // example, an inpainting prompt with no mask image but an init image maps to
        // image-to-image, so defaultModel becomes the base.
        val currentPromptMetadata = if (currentModelHolder.metadata.allowControlnet &&
            (prompt.model_data.pipeline != Model.PipelineImg2Img && (prompt.model_data.pipeline != Model.PipelineControlNetInpainting || selectedModelMetadata.pipeline == Model.PipelineControlNetInpainting))
        ) {
            prompt.model_data.copy(
                pipeline = selectedModelMetadata.pipeline,
                controlnet = selectedModelMetadata.controlnet,
                precision = selectedModelMetadata.precision,
            )
        } else {
            defaultModel.copy(
                pipeline = selectedModelMetadata.pipeline,
                controlnet = selectedModelMetadata.controlnet,
                precision = selectedModelMetadata.precision,
            )
        }
        // Produces one entry per Controlnet.MODELS item, read from the prompt through
        // getControlnet, then ordered by ControlnetPreprocessorComparator.
        val fixedControlnet = Controlnet.MODELS.map { controlnet ->
            prompt.getControlnet(controlnet)
        }.sortedWith(ControlnetPreprocessorComparator())
        return prompt.copy(
            model_data = currentPromptMetadata,
            controlnet = fixedControlnet
        )
    }

}
