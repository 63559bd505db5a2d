/*
 * Exposes keyword groups as a flow of lists for callers to collect.
 */
package com.telvorix.alledor.feature.keywords.domain.repository

import com.telvorix.alledor.feature.keywords.domain.model.KeywordGroup
import kotlinx.coroutines.flow.Flow

interface KeywordsRepository {
    fun getKeywords(): Flow<List<KeywordGroup>>
}
