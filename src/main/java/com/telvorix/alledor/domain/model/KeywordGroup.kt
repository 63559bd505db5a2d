/*
 * Pairs a group label with its keyword list; both default to empty.
 */
package com.telvorix.alledor.domain.model

data class KeywordGroup(
    val group: String = "",
    val keywords: List<String> = emptyList()
)
