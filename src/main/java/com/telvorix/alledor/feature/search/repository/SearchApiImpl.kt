package com.telvorix.alledor.feature.search.repository

import com.telvorix.alledor.domain.use_case.FireBaseAnalyticsUseCase
import com.telvorix.alledor.domain.use_case.resumeIfActive
import com.telvorix.alledor.feature.search.data.remote.SearchApi
import com.telvorix.alledor.feature.search.data.remote.dto.SearchResultsDto

import com.google.firebase.functions.FirebaseFunctions

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import app.viewmodel.AnalyticsTracker

import com.google.gson.Gson



class SearchApiImpl(
    private val functions: FirebaseFunctions = FirebaseFunctions.getInstance(),
    private val eventLogger: AnalyticsTracker = FireBaseAnalyticsUseCase()
) : SearchApi {

    private val gson = kotlin.run {
        Gson()
    }

    /**
     * Turns the callable's success and failure listeners into one suspend call. Parse errors and
     * call errors are reported, then thrown instead of returned as Result.failure.
     */
    override suspend fun getSearchResults(query: String): Result<SearchResultsDto> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "query" to query
            )
            functions.getHttpsCallable("getSearchResults").call(map).addOnSuccessListener {
                try {
                    // The response payload is serialized and parsed again into SearchResultsDto.
                    // Any parse failure lands in the catch below.
                    val dto =
                        gson.fromJson(
                            gson.toJson(it.data),
                            SearchResultsDto::class.java
                        )
                    continuation.resumeIfActive(Result.success(dto))
                } catch (e: Throwable) {
                    eventLogger.reportError(e, null)
                    continuation.resumeWithException(e)
                }
            }.addOnFailureListener { e ->
                eventLogger.reportError(e, null)
                continuation.resumeWithException(e)
            }
        }
}
