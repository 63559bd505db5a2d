/*
 * Room row in table token, one per userId, holding a MonaiToken and lastUpdated.
 */
package com.telvorix.alledor.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "token")
class TokenEntity(
    @PrimaryKey val userId: String = "",
    val token: MonaiToken = MonaiToken(),
    val lastUpdated: Long = 0
)
