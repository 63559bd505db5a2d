/*
 * Room DAO for cached user search results.
 */
package com.telvorix.alledor.feature.users.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvorix.alledor.feature.users.data.local.entity.UserResultEntity
import androidx.paging.PagingSource as PagedSource

@Dao
interface UserDao {

    /**
     * Matches any userName that contains the argument, and returns the results paged. A % or _ in
     * the argument acts as a wildcard.
     */
    @Query("SELECT * FROM userresultentity WHERE userName LIKE '%' || :userId || '%'")
    fun getUsers(userId: String): PagedSource<Int, UserResultEntity>

    /**
     * Because userName is the primary key, an incoming row replaces any stored row with the same
     * name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(results: List<UserResultEntity>)
}
