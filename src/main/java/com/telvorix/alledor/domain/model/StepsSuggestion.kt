package com.telvorix.alledor.domain.model

/**
 * Advice on the number of inference steps; when hasSuggestion is false, suggestion stays an empty
 * string.
 */
data class StepsSuggestion(
    val hasSuggestion: Boolean = false,
    val suggestion: String = "",
)
