/*
 * Encodes a feed entry's identity as four underscore-joined parts and parses it back.
 */
package com.telvorix.alledor.domain.model

data class PredictionFeedItemId(
    val key: Int,
    val feedGroup: String,
    val feed: String,
    val predictionId: String
) {
    companion object {
        fun fromString(id: String): PredictionFeedItemId? {
            val items = id.split("_")
            // Any part containing "_" adds parts and makes the string unparseable, so toString
            // output round-trips only when no part holds an underscore.
            if (items.size != 4) return null
            return PredictionFeedItemId(
                key = items[0].toIntOrNull() ?: return null,
                feedGroup = items[1],
                feed = items[2],
                predictionId = items[3]
            )
        }
    }

    override fun toString(): String {
        return listOf(key, feedGroup, feed, predictionId).joinToString("_")
    }

}
