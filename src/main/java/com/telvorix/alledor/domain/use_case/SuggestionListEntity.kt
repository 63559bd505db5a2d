/*
 * Room row for the suggestion_list table that stores a SuggestionsSave with its last-updated time
 * and exposes the wrapped suggestions as a plain list.
 */
package com.telvorix.alledor.domain.use_case

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvorix.alledor.domain.model.Suggestion
import com.telvorix.alledor.domain.model.SuggestionsSave

@Entity(tableName = "suggestion_list")
data class SuggestionListEntity(
    @PrimaryKey val primary_key: Int = 0,
    val suggestionsSave: SuggestionsSave = SuggestionsSave(),
    val lastUpdated: Long = 0L
) {
    /**
     * Returns the wrapped list itself; no copy or filtering is done.
     */
    fun toSuggestionList(): List<Suggestion> {
        return suggestionsSave.suggestions
    }
}
