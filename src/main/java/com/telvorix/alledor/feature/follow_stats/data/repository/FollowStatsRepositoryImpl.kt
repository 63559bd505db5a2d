/*
 * Serves follow counts for a user from a local DAO cache backed by a remote API, and applies
 * follow and unfollow changes to both stores. getFollowStats emits a null-data state, then any
 * cached row, then a fetched result when a refresh is asked for or nothing is cached. followUser
 * and unfollowUser read both users' stats through getFollowStats without refreshing, write
 * adjusted counts locally, and then call the API. DAO calls run on
 * AppCoroutineDefaults.dispatcher.
 */
package com.telvorix.alledor.feature.follow_stats.data.repository

import app.core.AppCoroutineDefaults
import com.telvorix.alledor.feature.follow_stats.data.local.FollowStatsDao
import com.telvorix.alledor.feature.follow_stats.data.local.entity.FollowStatsEntity
import com.telvorix.alledor.feature.follow_stats.data.remote.FollowStatsApi
import com.telvorix.alledor.feature.follow_stats.data.remote.dto.FollowStatsDto
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import com.telvorix.alledor.feature.follow_stats.domain.repository.FollowStatsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import resource.DataState
import resource.ErrorState
import resource.ResourceState

class FollowStatsRepositoryImpl(
    private val api: FollowStatsApi,
    private val dao: FollowStatsDao,
) : FollowStatsRepository {

    override fun getFollowStats(
        userId: String,
        followerId: String,
        refresh: Boolean
    ): Flow<ResourceState<FollowStats>> = flow {
        require(userId.isNotEmpty())
        require(followerId.isNotEmpty())

        // The first emission carries no data, so collectors get a state before any cache read
        // finishes.
        emit(DataState(null))

        val existingStatsEntities =
            withContext(AppCoroutineDefaults.dispatcher) {
                dao.getFollowStats(userId)
            }
        if (existingStatsEntities.isNotEmpty()) {
            // Only the first entity is used when the DAO returns several.
            val existingStats: FollowStats = existingStatsEntities.first().toFollowStats()
            emit(DataState(data = existingStats))
        }
        // if not refreshing and we have entities already stored, don't update
        val noCache: Boolean = existingStatsEntities.isEmpty()
        // With refresh false and a cached row, load is false and the flow ends after the cached
        // emission; with refresh false and an empty cache, the API is still called.
        val load: Boolean = refresh || noCache
        if (!load) return@flow

        val result: Result<FollowStatsDto> = api.getFollowStats(userId, followerId)
        // On failure an ErrorState ends the flow without touching the cache, so any cached
        // emission before it stays the last data sent.
        if (result.isFailure) {
            emit(ErrorState(message = null))
            return@flow
        }

        val dto: FollowStatsDto = result.getOrThrow()
        val entity: FollowStatsEntity = dto.toFollowStatsEntity()
        // The stored entity is mapped back to the domain model, so the emitted value matches what
        // was written.
        withContext(AppCoroutineDefaults.dispatcher) {
            dao.insertFollowStats(entity)
        }

        emit(DataState(data = entity.toFollowStats()))
    }

    override suspend fun followUser(userIdToFollow: String, followerId: String) {
        // firstOrNull takes the first emission with data and stops collecting: the cached row if
        // present, otherwise the fetched one. If neither yields data, the method returns without
        // writing or calling the API.
        withContext(AppCoroutineDefaults.dispatcher) {
            // update followers
            val otherUserStats = getFollowStats(
                userIdToFollow,
                followerId,
                false
            ).firstOrNull { it.data != null }?.data ?: return@withContext
            // update following
            val yourStats = getFollowStats(
                followerId,
                followerId,
                false
            ).firstOrNull { it.data != null }?.data ?: return@withContext
            // The followed user's row gets followers plus one, e.g. 10 becomes 11, with the third
            // argument true.
            dao.insertFollowStats(
                FollowStatsEntity(
                    otherUserStats.followers + 1,
                    otherUserStats.following,
                    true,
                    userIdToFollow
                )
            )
            // The caller's own row gets following plus one, with the third argument false.
            dao.insertFollowStats(
                FollowStatsEntity(
                    yourStats.followers,
                    yourStats.following + 1,
                    false,
                    followerId
                )
            )
            // The remote follow call runs only after both local writes.
            api.followUser(followerId, userIdToFollow)
        }
    }

    override suspend fun unfollowUser(userIdToUnfollow: String, followerId: String) {
        withContext(AppCoroutineDefaults.dispatcher) {
            // update followers
            val otherUserStats = getFollowStats(
                userIdToUnfollow,
                followerId,
                false
            ).firstOrNull { it.data != null }?.data ?: return@withContext
            // update following
            val yourStats = getFollowStats(
                followerId,
                followerId,
                false
            ).firstOrNull { it.data != null }?.data ?: return@withContext
            // Mirrors followUser with decrements, e.g. followers 11 becomes 10, and the third
            // argument false.
            dao.insertFollowStats(
                FollowStatsEntity(
                    otherUserStats.followers - 1,
                    otherUserStats.following,
                    false,
                    userIdToUnfollow
                )
            )
            dao.insertFollowStats(
                FollowStatsEntity(
                    yourStats.followers,
                    yourStats.following - 1,
                    false,
                    followerId
                )
            )
            // The remote unfollow call runs only after both local writes.
            api.unfollowUser(followerId, userIdToUnfollow)
        }
    }
}
