/*
 * Holds one fetched page of listings; a null next marks the last page.
 */
package com.telvorix.alledor.feature.feed.data.remote.dto

data class FeedDataDto(
    val predictionListings: List<PredictionListingDto>,
    val next: Int?,
    val nextId: String
) {
    fun hasMoreData(): Boolean = next != null
}
