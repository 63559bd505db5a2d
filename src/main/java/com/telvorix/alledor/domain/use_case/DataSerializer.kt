/*
 * Flattens a Prompt or a Model into nested string-keyed maps whose keys repeat the snake_case
 * field names. The two public toMap overloads are the entry points. Each hands nested objects and
 * list elements to private overloads, so the result is a tree of maps and lists of maps, with the
 * Prompt map's model_data holding the full Model map.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.ControlnetModel
import com.telvorix.alledor.domain.model.ImageEncoder
import com.telvorix.alledor.domain.model.IpAdapterData
import com.telvorix.alledor.domain.model.IpAdapterImage
import com.telvorix.alledor.domain.model.IpAdapterModel
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelLocation
import com.telvorix.alledor.domain.model.Prompt

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class DataSerializer {

    /**
     * Transform a Prompt into a Map
     */
    fun toMap(
        prompt: Prompt
    ): Map<String, Any> {
        // mapOf keeps insertion order, so keys come out as listed. "model" keeps the raw value
        // while "model_data" carries the nested map from toMap(Model). Each list-valued entry is a
        // new list with one map per element, and it is empty when the source list is empty.
        return mapOf(
            "prompt" to prompt.prompt,
            "width" to prompt.width,
            "height" to prompt.height,
            "num_outputs" to prompt.num_outputs,
            "guidance_scale" to prompt.guidance_scale,
            "num_inference_steps" to prompt.num_inference_steps,
            "seed" to prompt.seed,
            "negative_prompt" to prompt.negative_prompt,
            "init_image" to prompt.init_image,
            "prompt_strength" to prompt.prompt_strength,
            "mask_image" to prompt.mask_image,
            "model" to prompt.model,
            "model_data" to toMap(prompt.model_data),
            "example_image" to prompt.example_image,
            "style_id" to prompt.style_id,
            "controlnet" to prompt.controlnet.map { toMap(it) },
            "ip_adapter" to toMap(prompt.ip_adapter)
        )

    }

    /**
     * Only the image list is carried over, and each image becomes its own map under "images".
     */
    private fun toMap(ipAdapter: IpAdapterData): Map<String, Any?> {
        return mapOf(
            "images" to ipAdapter.images.map { toMap(it) }
        )
    }

    /**
     * Values pass through unchanged, so a null field stays as a key with a null value rather than
     * being dropped.
     */
    private fun toMap(ipAdapterImage: IpAdapterImage): Map<String, Any?> {
        return mapOf(
            "weight_name" to ipAdapterImage.weight_name,
            "url" to ipAdapterImage.url,
            "type" to ipAdapterImage.type
        )
    }

    private fun toMap(controlNet: Controlnet): Map<String, Any?> {
        return mapOf(
            "preprocessor" to controlNet.preprocessor,
            "processed_image_url" to controlNet.processed_image_url,
            "scale" to controlNet.scale,
            "image_url" to controlNet.image_url
        )
    }

    /**
     * Serializes a [Model] into a [Map].
     */
    fun toMap(
        model: Model
    ): Map<String, Any?> {
        // The value type admits null here, yet the map can still sit inside the Prompt map, whose
        // values are declared as non-null Any, because a map is itself a non-null value.
        return mapOf(
            "model_id" to model.model_id,
            "name" to model.name,
            "model" to model.model,
            "pipeline" to model.pipeline,
            "prepend_prompt" to model.prepend_prompt,
            "precision" to model.precision,
            "xformers" to model.xformers,
            "scheduler" to model.scheduler,
            "custom_pipeline" to model.custom_pipeline,
            "controlnet" to model.controlnet.map { toMap(it) },
            "model_location" to toMap(model.model_location),
            "ip_adapter" to toMap(model.ip_adapter),
            "image_encoder" to toMap(model.image_encoder)
        )
    }

    private fun toMap(
        imageEncoder: ImageEncoder
    ): Map<String, Any?> {
        return mapOf(
            "model" to imageEncoder.model,
            "subfolder" to imageEncoder.subfolder
        )
    }

    /**
     * This overload is kept apart from the IpAdapterData one, and which one runs depends only on
     * the static type of the argument.
     */
    private fun toMap(
        ipAdapter: IpAdapterModel
    ): Map<String, Any?> {
        return mapOf(
            "model" to ipAdapter.model,
            "subfolder" to ipAdapter.subfolder,
            "weight_name" to ipAdapter.weight_name,
            "scale" to ipAdapter.scale
        )
    }

    private fun toMap(
        modelLocation: ModelLocation
    ): Map<String, Any?> {
        return mapOf(
            "type" to modelLocation.type,
            "url" to modelLocation.url,
            "file_name" to modelLocation.file_name,
        )
    }

    private fun toMap(
        controlnetModel: ControlnetModel
    ): Map<String, Any?> {
        return mapOf(
            "model" to controlnetModel.model,
            "preprocessor" to controlnetModel.preprocessor,
        )
    }
}
