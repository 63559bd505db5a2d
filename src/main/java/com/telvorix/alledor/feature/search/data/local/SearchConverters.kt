/*
 * Converts a PredictionListing to and from JSON text with the shared predictionListingAdapter, so
 * that it fits in a single text column.
 */
package com.telvorix.alledor.feature.search.data.local

import com.telvorix.alledor.domain.model.PredictionListing

class SearchConverters {
    fun fromPredictionListingJson(json: String): PredictionListing {
        return predictionListingAdapter.fromJson(json)!!
    }

    fun toPredictionListingString(follower: PredictionListing): String {
        return predictionListingAdapter.toJson(follower)
    }
}
