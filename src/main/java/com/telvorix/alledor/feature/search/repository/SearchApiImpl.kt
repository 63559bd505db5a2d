/*
 * Turns a callback-based call to the remote function named getSearchResults into a suspending call
 * that yields a SearchResultsDto. The success listener passes the response payload through the
 * gson field to build the DTO. A parsing error and a failed call both go to the event logger and
 * then resume the coroutine with that exception.
 */
package com.telvorix.alledor.feature.search.repository

import com.telvorix.alledor.domain.use_case.FireBaseAnalyticsUseCase
import com.telvorix.alledor.domain.use_case.resumeIfActive
import com.telvorix.alledor.feature.search.data.remote.SearchApi
import com.telvorix.alledor.feature.search.data.remote.dto.SearchResultsDto

import i8.e_2

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import m9.S_2

import M8.n_2

import y4.h_2

class SearchApiImpl(
    private val functions: e_2 = h_2.n(),
    private val eventLogger: S_2 = FireBaseAnalyticsUseCase()
) : SearchApi {

    private val gson = kotlin.run {
        n_2()
    }

    override suspend fun getSearchResults(query: String): Result<SearchResultsDto> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "query" to query
            )
            // The query string is sent as a map under the key query.
            functions.b("getSearchResults").r(map).addOnSuccessListener {
                try {
                    val dto =
                        gson.d(
                            SearchResultsDto::class.java,
                            gson.i(it.a)
                        )
                    continuation.resumeIfActive(Result.success(dto))
                } catch (e: Throwable) {
                    eventLogger.reportError(e, null)
                    // Errors resume the coroutine with the exception rather than a failed Result,
                    // so callers must catch it.
                    continuation.resumeWithException(e)
                }
            }.addOnFailureListener { e ->
                eventLogger.reportError(e, null)
                continuation.resumeWithException(e)
            }
        }
}
