/*
 * Rewrites a prompt to use the multi-image IP-adapter setup. applyIpAdapterMulti picks one of four
 * pipelines from two tests: whether the current pipeline is XL and whether the prompt has a
 * controlnet. It then swaps in the matching multi plus-face adapter, with scales from
 * buildIpAdapterScales, and the multi image encoder. The two branches differ only in those XL or
 * non-XL constants, and both rebuild the image list the same way.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.ImageEncoder
import com.telvorix.alledor.domain.model.IpAdapterData
import com.telvorix.alledor.domain.model.IpAdapterImage
import com.telvorix.alledor.domain.model.IpAdapterModel
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.use_case.isXl

object IpAdapterPromptMapper {

    fun applyIpAdapterMulti(
        prompt: Prompt,
        versionString: List<ModelHolder>,
        model: Model,
    ): Prompt {
        // The XL test reads the pipeline before it is replaced, so this one check decides every
        // constant used in the rest of the call.
        return if (prompt.model_data.pipeline.isXl()) {
            val pipeline = when (prompt.hasControlnet()) {
                true -> Model.PipelineIpAdapterMultiControlNetXL
                false -> Model.PipelineIpAdapterMultiXL
            }
            // Scales are computed from the prompt's existing adapter scale list, so the result
            // keeps that list's length.
            val modelData = prompt.model_data.copy(
                pipeline = pipeline,
                ip_adapter = IpAdapterModel.IP_ADAPTER_XL_MULTI_PLUS_FACE.copy(
                    scale = buildIpAdapterScales(prompt = prompt),
                ),
                image_encoder = ImageEncoder.IP_ADAPTER_MULTI,
            )
            prompt.copy(
                model_data = modelData,
                ip_adapter = IpAdapterData(
                    images = prompt.ip_adapter.images.map {
                        // Each image is tagged using the original pipeline, not the new one chosen
                        // above, and the IpAdapterData is rebuilt from these images alone.
                        IpAdapterImage.addWeightName(it, prompt.model_data.pipeline)
                    },
                )
            )
        } else {
            val pipeline = when (prompt.hasControlnet()) {
                true -> Model.PipelineIpAdapterMultiControlNet
                false -> Model.PipelineIpAdapterMulti
            }
            val modelData = prompt.model_data.copy(
                pipeline = pipeline,
                ip_adapter = IpAdapterModel.IP_ADAPTER_MULTI_PLUS_FACE.copy(
                    scale = buildIpAdapterScales(prompt = prompt),
                ),
                image_encoder = ImageEncoder.IP_ADAPTER_MULTI,
            )
            prompt.copy(
                model_data = modelData,
                ip_adapter = IpAdapterData(
                    images = prompt.ip_adapter.images.map {
                        IpAdapterImage.addWeightName(it, prompt.model_data.pipeline)
                    },
                )
            )
        }
    }

    // A scale without a matching image becomes 0; a matched scale that is not positive becomes 0.5
    fun buildIpAdapterScales(prompt: Prompt): ArrayList<Float> {
        // Example: scales [0.7, 0, 0.3] with images whose types match indexes 0 and 1 give [0.7,
        // 0.5, 0]; with no images at all, every entry becomes 0.
        return prompt.model_data.ip_adapter.scale.mapIndexed { i, curScale ->
            if (prompt.ip_adapter.images.isEmpty() || prompt.ip_adapter.images.none {
                    it.type == IpAdapterModel.indexToType(
                        i
                    )
                }
            ) {
                0f
            } else if (curScale <= 0f) {
                0.5f
            }else curScale
        }.toCollection(ArrayList())
    }
}
