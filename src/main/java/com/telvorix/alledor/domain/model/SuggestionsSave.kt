/*
 * Wraps a list of suggestions, empty by default, as one value.
 */
package com.telvorix.alledor.domain.model

data class SuggestionsSave(
    val suggestions: List<Suggestion> = emptyList(),
)
