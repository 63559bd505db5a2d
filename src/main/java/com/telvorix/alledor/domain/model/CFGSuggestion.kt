/*
 * Says whether a suggestion exists and holds its text, by default none and empty.
 */
package com.telvorix.alledor.domain.model

data class CFGSuggestion(
    val hasSuggestion: Boolean = false,
    val suggestion: String = "",
)
