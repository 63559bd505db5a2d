/*
 * Wraps the listings that a search returns; the list is empty when none are supplied.
 */
package com.telvorix.alledor.feature.search.data.remote.dto

import com.telvorix.alledor.domain.model.PredictionListing

data class SearchResultsDto(
    val searchResults: List<PredictionListing> = emptyList()
)
