/*
 * Room row for one keyword group, keyed by its entire keyword list stored as JSON, so two groups
 * with identical lists collide.
 */
package com.telvorix.alledor.feature.keywords.data.local.enity

import an.a_2

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.telvorix.alledor.feature.keywords.domain.model.KeywordGroup

@Entity
data class KeywordEntity(
    @PrimaryKey
    val keywords: List<String>,
    val group: String
) {
    fun toKeyword(): KeywordGroup =
        KeywordGroup(
            groupName = group,
            keywords = a_2.a(keywords)
        )
}
