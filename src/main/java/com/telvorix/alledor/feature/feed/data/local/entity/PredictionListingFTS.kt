package com.telvorix.alledor.feature.feed.data.local.entity

import androidx.room.Entity
import androidx.room.Fts4

/**
 * Full-text index over the listings' search text. It keeps no rows of its own: the content table is
 * prediction_listings, and Room's sync triggers keep docid equal to the listing's rowid.
 */
@Fts4(contentEntity = PredictionListingEntity::class)
@Entity(tableName = "prediction_listings_fts")
data class PredictionListingFTS(
    val predictionId: String,
    val feed: String,
    val feedGroup: String,
    val search: String,
)
