/*
 * Flat storage form of a style, with the prompt fields kept at the top level and the numeric
 * settings held as strings, which toStyleTemplate folds into a nested Prediction and Prompt.
 */
package com.telvorix.alledor.domain.model

data class StyleTemplateDto(
    val name: String = "",
    val imageUrl: String = "",
    val order: Int = 10000,
    val id: String = "",
    val testing: Boolean = false,
    val tags: List<String> = emptyList(),
    val publicUrl: String = "",
    val prompt: String = "",
    val negativePrompt: String = "",
    val num_inference_steps: String = "25",
    val guidance_scale: String = "5",
    val modelData: Model = Model()
){
    fun toStyleTemplate(): StyleTemplate{
        // modelData goes into Prompt.model_data, not into StyleTemplate.modelData, which keeps its
        // ModelData() default.
        return StyleTemplate(
            name = name,
            prediction = Prediction(
                publicUrl = publicUrl,
                prompt = Prompt(
                    prompt = prompt,
                    negative_prompt = negativePrompt,
                    num_inference_steps = num_inference_steps,
                    guidance_scale = guidance_scale,
                    model_data = modelData
                )
            ),
            imageUrl = imageUrl,
            order = order,
            id = id,
            testing = testing,
            tags = tags
        )
    }
}
