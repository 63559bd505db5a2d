/*
 * Room row for the style_list table that holds one saved style collection and its last-updated
 * time, defaulting to key 0 and an empty StylesSave.
 */
package com.telvorix.alledor.domain.use_case

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvorix.alledor.domain.model.StylesSave

@Entity(tableName = "style_list")
data class StyleListEntity(
    @PrimaryKey val primary_key: Int = 0,
    val styleList: StylesSave = StylesSave(),
    val lastUpdated: Long = 0L
)
