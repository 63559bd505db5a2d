package com.telvorix.alledor.domain.model

/**
 * Words a prompt may not contain; an empty list blocks nothing.
 */
data class BlockedWords(
    val words: List<String> = emptyList()
)
