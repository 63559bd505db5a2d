/*
 * Room queries for keyword rows: bulk insert, removal of every row, and an unordered read of all
 * rows.
 */
package com.telvorix.alledor.feature.keywords.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.telvorix.alledor.feature.keywords.data.local.enity.KeywordEntity

@Dao
interface KeywordDao {
    /**
     * Default conflict handling aborts, so a keyword list already stored as a key makes this
     * insert throw.
     */
    @Insert
    fun insertAllKeywords(entity: List<KeywordEntity>)

    @Query("DELETE FROM keywordentity")
    fun deleteAll()

    @Query("SELECT * FROM keywordentity")
    fun getKeywords(): List<KeywordEntity>
}
