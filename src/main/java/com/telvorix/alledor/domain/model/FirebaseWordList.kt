/*
 * Wraps a word list and converts it to BlockedWords unchanged.
 */
package com.telvorix.alledor.domain.model

class FirebaseWordList(val words: List<String> = emptyList()) {
    fun toBlockedWords(): BlockedWords = BlockedWords(
        words = words
    )
}
