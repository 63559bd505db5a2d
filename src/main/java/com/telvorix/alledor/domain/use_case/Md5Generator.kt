/*
 * Builds a hash key for a Prompt by joining its generation settings and an optional parent string,
 * and serializes a Prompt to JSON with Moshi; the two methods share no state.
 */
package com.telvorix.alledor.domain.use_case

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.telvorix.alledor.domain.model.Prompt

class Md5Generator {

    /**
     * Fields are joined in a fixed order with no separator, so reordering them changes the key for
     * the same prompt.
     */
    fun getMd5(
        prompt: Prompt,
        parent: String = ""
    ) =
        with(prompt) {
            (this.prompt + seed + height + width + guidance_scale + num_inference_steps +
                    init_image + prompt_strength + negative_prompt + model_data + mask_image +
                    controlnet + ip_adapter + parent).md5Hash()
        }

    fun toJson(value: Prompt): String {
        val moshi = Moshi.Builder().build()
        val adapter: JsonAdapter<Prompt> = moshi.adapter(Prompt::class.java)
        return adapter.toJson(value)
    }
}
