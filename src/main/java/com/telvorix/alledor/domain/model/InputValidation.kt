/*
 * Combines prompt and image checks; input counts as valid only when both pass.
 */
package com.telvorix.alledor.domain.model

data class InputValidation(
    val promptValidation: PromptValidation = PromptValidation(),
    val imagesValidation: ImagesValidation = ImagesValidation()
) {
    fun isValid() = promptValidation.valid && imagesValidation.isValid()
}
