package com.telvorix.alledor.domain.model

import androidx.annotation.Keep

/**
 * One page of the getFeed function's answer: the listings, the offset of the next page as a
 * string ("" on the last page) and the id to continue from.
 */
@Keep
data class StreamFeed(
    val results: List<StreamPredictionListing> = emptyList(),
    val next: String = "",
    val nextId: String = "",
)
