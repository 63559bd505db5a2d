/*
 * Room type converters that store a PredictionListing column as JSON text and parse it back
 * through the shared adapter; a JSON value that parses to null throws.
 */
package com.telvorix.alledor.feature.feed.data.local

import androidx.room.TypeConverter
import com.telvorix.alledor.domain.model.PredictionListing

class FeedConverters {

    @TypeConverter
    fun toPredictionListingString(follower: PredictionListing): String {
        return predictionListingAdapter.toJson(follower)
    }

    @TypeConverter
    fun fromPredictionListingJson(json: String): PredictionListing {
        return predictionListingAdapter.fromJson(json)!!
    }
}
