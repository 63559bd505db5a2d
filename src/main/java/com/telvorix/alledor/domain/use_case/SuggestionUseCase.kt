/*
 * Returns prompt suggestions from the CacheDatabase row while it is fresh, and otherwise from
 * FireStoreSuggestionData, refreshing the stored row on a non-empty fetch.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Suggestion
import com.telvorix.alledor.domain.model.SuggestionsSave

class SuggestionUseCase(
    private val suggestionData: FireStoreSuggestionData = FireStoreSuggestionData(),
    private val cacheDatabase: CacheDatabase
) {
    /**
     * A fresh cache is served as stored; an expired one is fetched from suggestionData, and a
     * non-empty fetch is written back.
     */
    fun getSuggestions(): List<Suggestion> {
        // With no stored row, a default SuggestionListEntity stands in, so the expiry check still
        // has a timestamp to test.
        val cached = cacheDatabase.dao.getSuggestions() ?: SuggestionListEntity()
        val lastUpdated = cached.lastUpdated
        val expired = CacheDatabase.isCacheExpired(lastUpdated)
        return if (expired.not()) {
            cached.toSuggestionList()
        } else {
            val newSuggestions = suggestionData.suggestions
            if (newSuggestions.isNotEmpty()) {
                // The row is stamped with the current time, so later calls read the cache until
                // CacheDatabase reports it expired again.
                cacheDatabase.dao.insertSuggestions(
                    SuggestionListEntity(
                        suggestionsSave = SuggestionsSave(newSuggestions),
                        lastUpdated = System.currentTimeMillis()
                    )
                )
                newSuggestions
            } else {
                suggestionData.suggestions
            }
        }
    }
}
