/*
 * Declares the remote search call, which returns either the results or a failure wrapped in a
 * Result.
 */
package com.telvorix.alledor.feature.search.data.remote

import com.telvorix.alledor.feature.search.data.remote.dto.SearchResultsDto

interface SearchApi {
    suspend fun getSearchResults(
        query: String,
    ): Result<SearchResultsDto>
}
