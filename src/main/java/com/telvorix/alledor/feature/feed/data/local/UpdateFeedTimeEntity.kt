/*
 * One stored refresh time per feed and group, keyed on the pair so a new write replaces the old
 * one.
 */
package com.telvorix.alledor.feature.feed.data.local

import androidx.room.Entity

@Entity(tableName = "feed_updates", primaryKeys = ["feed", "feedGroup"])
data class UpdateFeedTimeEntity(
    val feed: String,
    val feedGroup: String,
    val time: Long,
)
