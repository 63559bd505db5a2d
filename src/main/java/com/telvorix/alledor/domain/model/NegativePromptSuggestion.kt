/*
 * Plain value for a suggested negative prompt, its ordering and token count.
 */
package com.telvorix.alledor.domain.model

data class NegativePromptSuggestion(
    val prompt: String = "",
    val order: Int = 0,
    val tokenCount : Int = 32
)
