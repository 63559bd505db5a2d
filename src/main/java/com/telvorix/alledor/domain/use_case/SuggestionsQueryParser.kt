/*
 * Maps every document of a query snapshot to a Suggestion and returns the list as a Result.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.QuerySnapshot
import com.telvorix.alledor.domain.model.Suggestion

internal class SuggestionsQueryParser(
    private val querySnapshot: QuerySnapshot,
    private val datasource: FirebaseDatasource,
) {
    fun parse(): Result<List<Suggestion>> {
        val suggestions = try {
            querySnapshot.toObjects(Suggestion::class.java)
        } catch (e: Exception) {
            // A conversion exception is reported under the tag getSuggestions and turned into a
            // failure instead of escaping.
            datasource.eventLogger.reportError(e, "getSuggestions")
            return Result.failure(e)
        }
        return Result.success(suggestions)
    }
}
