/*
 * Holds one remote keyword group and converts it into a Room entity.
 */
package com.telvorix.alledor.feature.keywords.data.remote.dto

import com.telvorix.alledor.feature.keywords.data.local.enity.KeywordEntity

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor that Firestore's
 * toObjects needs.
 */
data class KeywordsDto(
    val group: String = "",
    val keywords: List<String> = emptyList()
) {
    fun toKeywordEntity(): KeywordEntity {
        return KeywordEntity(
            keywords = keywords,
            group = group
        )
    }
}
