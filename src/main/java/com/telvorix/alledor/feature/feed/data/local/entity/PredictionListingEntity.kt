package com.telvorix.alledor.feature.feed.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.feature.feed.data.remote.dto.PredictionListingDto

/**
 * One listing of one feed and group. The same prediction may be stored once per feed and group;
 * the moderation scores are copied out of the listing so the feed queries can filter on them.
 */
@Entity(
    tableName = "prediction_listings",
    primaryKeys = ["predictionId", "feed", "feedGroup"],
    indices = [
        Index(value = ["key"]),
        Index(value = ["feed", "feedGroup", "key"], name = "idx_prediction_feed_feedGroup_key"),
        Index(value = ["feed", "feedGroup", "key", "predictionId"], name = "idx_feed_group_key_pid"),
        Index(value = ["userId"], name = "idx_prediction_userId"),
    ]
)
/**
 * The composite indices lead with feed and feedGroup and then key, so a lookup by feed and group
 * ordered by key can use them. The last index also holds predictionId, so that id can be read from
 * the index itself. The scores default to 0.0 when a listing has none.
 */
data class PredictionListingEntity(
    val predictionId: String,
    val key: Int,
    val feed: String,
    val feedGroup: String,
    val prediction: PredictionListing,
    val search: String = "",
    val userId: String = "",
    val couldBeChild: Boolean = false,
    val hasImages: Boolean = false,
    val profanity: Double = 0.0,
    val sexuallyExplicit: Double = 0.0,
    val toxicity: Double = 0.0,
    val severeToxicity: Double = 0.0,
    val threat: Double = 0.0,
    val porn: Double = 0.0,
    val sexy: Double = 0.0,
    val hentai: Double = 0.0,
) {
    /**
     * feed is the owner's profile id. For example, a creation time of 1,700,000,000 seconds gives
     * key 1700000000. toInt holds seconds only up to Int.MAX_VALUE, which is 2,147,483,647.
     */
    companion object {
        /**
         * A listing kept locally in the owner's own feed under group. The key is the creation time
         * in seconds, so the newest listing comes first in the key-descending feed queries.
         */
        fun fromPredictionListing(predictionListing: PredictionListing, group: String): PredictionListingEntity =
            PredictionListingDto(
                key = predictionListing.prediction.creationTime._seconds.toInt(),
                feed = predictionListing.userProfile.id,
                feedGroup = group,
                predictionListing = predictionListing,
            ).toPredictionListingEntity()
    }
}
