/*
 * Bundles one page of prediction listings with its paging index, more-data flag and next id.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.feature.feed.data.remote.dto.PredictionListingDto

data class FeedData(
    val predictionListings: List<PredictionListingDto>,
    val lastDocument: Int?,
    val hasMoreData: Boolean,
    val nextId: String
)
