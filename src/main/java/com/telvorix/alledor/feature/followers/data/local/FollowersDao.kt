package com.telvorix.alledor.feature.followers.data.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvorix.alledor.feature.followers.data.local.entity.FollowerEntity

/**
 * Rows are keyed by the listed user (userId), the feed group and the list type ("follower" or
 * "following"); position is the row's place in the remote list.
 */
@Dao
interface FollowersDao {
    /**
     * Room invalidates this PagingSource whenever FollowerEntity changes, so inserts and deletes
     * reach the paged list.
     */
    @Query("select * from FollowerEntity where userId = :query and groupName = :group and type = :accountGroup order by position ASC")
    fun getFollowers(query: String, group: String, accountGroup: String): PagingSource<Int, FollowerEntity>

    @Query("select time from UpdateFollowersTimeEntity where userId = :userId and groupId = :groupId and type = :type")
    fun lastUpdated(userId: String, groupId: String, type: String): Long

    /**
     * REPLACE lets a later write with the same primary key overwrite the stored time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setLastUpdate(update: UpdateFollowersTimeEntity)

    /**
     * Removes the rows of one list from position on.
     */
    @Query("delete from FollowerEntity where userId = :userId and groupName = :groupId and type = :type and position >= :position")
    fun deleteFollowers(userId: String, groupId: String, type: String, position: Int)

    /**
     * A row whose primary key already exists is replaced, so reloading a page overwrites it
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFollowers(followers: List<FollowerEntity>)
}
