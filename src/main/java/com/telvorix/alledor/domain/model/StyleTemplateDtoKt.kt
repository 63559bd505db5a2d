/*
 * Extension that flattens a StyleTemplate back into StyleTemplateDto, the reverse of
 * StyleTemplateDto.toStyleTemplate.
 */
@file:JvmName("StyleTemplateDtoKt")

package com.telvorix.alledor.domain.model

/**
 * Only publicUrl and the prompt fields are read from prediction, and StyleTemplate.modelData is
 * not copied into the DTO.
 */
fun StyleTemplate.toStyleTemplateDto(): StyleTemplateDto{
    return StyleTemplateDto(
        name = name,
        imageUrl = imageUrl,
        order = order,
        id = id,
        testing = testing,
        tags = tags,
        publicUrl = prediction.publicUrl,
        prompt = prediction.prompt.prompt,
        num_inference_steps = prediction.prompt.num_inference_steps,
        guidance_scale = prediction.prompt.guidance_scale,
        negativePrompt = prediction.prompt.negative_prompt,
        modelData = prediction.prompt.model_data
    )
}
