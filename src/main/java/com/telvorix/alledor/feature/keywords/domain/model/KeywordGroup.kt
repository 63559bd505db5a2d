/*
 * Pairs a group name with its keywords as a read-only list.
 */
package com.telvorix.alledor.feature.keywords.domain.model

import kotlinx.collections.immutable.ImmutableList

data class KeywordGroup(
    val groupName: String,
    val keywords: ImmutableList<String>
)
