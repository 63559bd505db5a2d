/*
 * Wraps a KeywordsRepository as a use case; getKeywords returns the repository's flow unchanged,
 * with no mapping or filtering.
 */
package com.telvorix.alledor.feature.keywords.domain.use_case

import com.telvorix.alledor.feature.keywords.domain.model.KeywordGroup
import com.telvorix.alledor.feature.keywords.domain.repository.KeywordsRepository
import kotlinx.coroutines.flow.Flow

class GetKeywords(val repository: KeywordsRepository) {
    fun getKeywords(): Flow<List<KeywordGroup>> = repository.getKeywords()
}
