/*
 * A single suggested prompt string, empty by default.
 */
package com.telvorix.alledor.domain.model

data class Suggestion(
    val prompt: String = "",
)
