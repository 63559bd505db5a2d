/*
 * Holds one search hit: a listing and its rank within a given query's results.
 */
package com.telvorix.alledor.feature.search.data.local.entity

import com.telvorix.alledor.domain.model.PredictionListing

data class SearchResultEntity(
    val position: Int,
    val query: String,
    val predictionListing: PredictionListing
)
