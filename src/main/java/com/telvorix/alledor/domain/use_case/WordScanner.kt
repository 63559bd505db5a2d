package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.BlockedWords

class WordScanner {

    fun containsBlockedWords(text: String, blockedWords: BlockedWords): Boolean {
        // An empty alternation would compile to an empty regex, which matches every text.
        if (blockedWords.words.isEmpty()) return false
        // Each word matches as a whole word, optionally followed by a plural "s"
        val regex = blockedWords.words.joinToString(separator = "|") { """\b$it(s)?\b""" }
        // \b means a blocked word inside a longer word does not match.
        return regex.toRegex(option = RegexOption.IGNORE_CASE).containsMatchIn(text)
    }
}
