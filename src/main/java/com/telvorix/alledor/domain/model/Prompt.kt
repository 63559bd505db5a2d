/*
 * Holds an immutable image-generation request whose numeric settings are kept as strings, with
 * helpers that return changed copies rather than mutating. Controlnet entries are matched by
 * preprocessor: adding or updating one first removes every entry with that preprocessor, so
 * afterwards it has exactly one entry, placed at the end of the list. The companion parses a
 * request from JSON and makes random seeds.
 */
package com.telvorix.alledor.domain.model

import androidx.compose.runtime.Immutable
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.random.Random

@Immutable
data class Prompt(
    val prompt: String = "",
    val width: String = "768",
    val height: String = "960",
    val num_outputs: String = "1",
    val guidance_scale: String = DEFAULT_GUIDANCE_SCALE,
    val num_inference_steps: String = DEFAULT_STEPS.toString(),
    val seed: String = "42",
    val negative_prompt: String = "",
    val init_image: String = "",
    val prompt_strength: String = DEFAULT_PROMPT_STRENGTH.toString(),
    val mask_image: String = "",
    val example_image: String = "",
    val model_data: Model = Model.DEFAULT_MODEL,
    val model: String = model_data.model,
    val style_id: String = "",
    val controlnet: List<Controlnet> = emptyList(),
    val ip_adapter: IpAdapterData = IpAdapterData()
) {

    fun addControlnet(
        imageUrl: String, preprocessor: String, processed_image_url: String,
        estimate: Estimate,
    ): Prompt {
        val newControlnet = Controlnet(
            preprocessor,
            image_url = imageUrl,
            processed_image_url = processed_image_url,
            estimate = estimate,
        )
        val existing = controlnet.toMutableList().apply {
            removeAll { it.preprocessor == preprocessor }
            add(newControlnet)
        }
        return copy(
            controlnet = existing,
        )
    }

    /**
     * Falls back to 1 for unparsable, zero or negative sizes; the defaults give 768 / 960 = 0.8.
     */
    val aspectRatio: Float
        get() {
            val height = height.toFloatOrNull() ?: return 1f
            val width = width.toFloatOrNull() ?: return 1f
            if (height <= 0f || width <= 0f) return 1f
            val aspectRatio = width / height
            if (aspectRatio <= 0 || aspectRatio.isNaN() || aspectRatio.isInfinite()) return 1f
            return aspectRatio
        }

    /**
     * Unlike aspectRatio, toInt throws NumberFormatException on a non-integer width or height; the
     * defaults give (768 + 960) / 2 = 864.
     */
    val avgSize: Int
        get() = (width.toInt() + height.toInt()) / 2

    fun getControlnetImageUrlProcessed(preprocessor: String): String {
        // Returns an empty string when no entry has this preprocessor.
        return controlnet.find { it.preprocessor == preprocessor }?.processed_image_url ?: ""
    }

    fun hasControlnet(): Boolean {
        // Entries with an empty image URL do not count.
        return controlnet.any { it.image_url.isNotEmpty() }
    }

    fun hasIpAdapter(): Boolean {
        return ip_adapter.images.isNotEmpty()
    }

    fun removeControlnet(preprocessor: String): Prompt {
        return copy(
            controlnet = controlnet.toMutableList().apply {
                removeAll { it.preprocessor == preprocessor }
            },
        )
    }

    fun updateControlNet(controlnetToUpdate: Controlnet): Prompt {
        return copy(
            controlnet = this.controlnet.toMutableList().apply {
                removeAll { it.preprocessor == controlnetToUpdate.preprocessor }
                add(controlnetToUpdate)
            },
        )
    }

    fun getControlnet(preprocessor: String): Controlnet {
        // When absent, a new Controlnet is returned without being added to the list.
        return controlnet.find { it.preprocessor == preprocessor } ?: Controlnet(preprocessor)
    }

    companion object {
        const val OpenJourney = "prompthero/openjourney"
        const val StableDiffusion2 = "stabilityai/stable-diffusion-2-1"
        const val StableDiffusion1_5 = "runwayml/stable-diffusion-v1-5"
        const val DepthImageToImage = "stabilityai/stable-diffusion-2-depth"
        const val ImageToImage = "exampleuser/Deliberate"
        const val InPainting = "exampleuser/dreamshaper_6Inpainting"
        private const val DEFAULT_PROMPT_STRENGTH = .5f
        const val DEFAULT_GUIDANCE_SCALE = "5"
        const val DEFAULT_STEPS = 25

        val DEFAULT = Prompt()

        fun fromJson(json: String?): Prompt {
            // Null or empty input yields all defaults rather than a parse attempt.
            if (json.isNullOrEmpty()) return Prompt()
            return json.let {
                // A new Moshi instance is built on every call; malformed JSON is not caught here,
                // so Moshi's exception reaches the caller.
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(Prompt::class.java).fromJson(it)
            } ?: Prompt()
        }

        /**
         * Draws a nine-digit number and keeps its first 2 to 8 digits, for example 483920175 with
         * take(4) gives "4839", so the seed never starts with 0.
         */
        fun randomSeed(): String = Random.nextInt(100000000, 999999999).toString().take(Random.nextInt(2, 9))

    }
}
