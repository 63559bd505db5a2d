package com.telvorix.alledor.domain.use_case

import I7.I_2
import com.telvorix.alledor.domain.model.Suggestion

internal class SuggestionsQueryParser(
    private val querySnapshot: I_2,
    private val datasource: FirebaseDatasource,
) {
    /**
     * Conversion errors are logged as "getSuggestions" and returned as a failure.
     */
    fun parse(): Result<List<Suggestion>> {
        val suggestions = try {
            querySnapshot.e(Suggestion::class.java)
        } catch (e: Exception) {
            datasource.eventLogger.reportError(e, "getSuggestions")
            return Result.failure(e)
        }
        return Result.success(suggestions)
    }
}
