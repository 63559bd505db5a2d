/*
 * Carries the outcome of a prompt check: a validity flag, which defaults to valid, and an error
 * map that defaults to empty. The companion declares string keys for checked fields, and Errors
 * holds the blocked-words message.
 */
package com.telvorix.alledor.domain.model

data class PromptValidation(
    val valid: Boolean = true,
    val errors: Map<String, String> = emptyMap()
) {
    companion object {
        const val SIZE = "size"
        const val PROMPT = "prompt"
        const val INIT_IMAGE = "init_image"
        const val MASK_IMAGE = "mask_image"
        const val EXAMPLE_IMAGE = "example_image"
        const val SEED = "seed"
        const val BAD_IMAGE_URL = "BAD_IMAGE_URL"
    }

    class Errors {
        companion object {
            const val BLOCKED_WORDS = "Prompt violates Play Store policy"
        }
    }
}
