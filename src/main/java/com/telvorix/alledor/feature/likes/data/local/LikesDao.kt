package com.telvorix.alledor.feature.likes.data.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvorix.alledor.feature.likes.data.entity.LikeEntity

/**
 * Rows of many predictions share this table and are told apart by predictionId.
 */
@Dao
interface LikesDao {
    /**
     * The cached likes of one prediction, in the order they were stored.
     */
    @Query("select * from likes where predictionId = :predictionId order by rowid ASC")
    fun getLikes(predictionId: String): PagingSource<Int, LikeEntity>

    /**
     * Clears only this prediction's likes.
     */
    @Query("delete from likes where predictionId = :predictionId")
    fun deleteAll(predictionId: String)

    /**
     * SQLite's REPLACE deletes the old row and inserts a new one. A replaced like therefore gets a
     * new rowid and moves to the end of getLikes's order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(likes: List<LikeEntity>)
}
