/*
 * Keeps a Room-backed paging list of followers for one userId, groupId and type in step with a
 * suspend network call. initialize compares the stored update time with a one-hour timeout to
 * decide whether paging starts with a refresh. load turns the load type into a start key and
 * fetches 100 followers on IO. In one transaction it then clears and restamps the cache on refresh
 * and inserts the mapped rows.
 */
package com.telvorix.alledor.feature.followers.presentation

import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.LoadType
import androidx.paging.RemoteMediator.MediatorResult
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.telvorix.alledor.feature.followers.data.local.FollowersDatabase
import com.telvorix.alledor.feature.followers.data.local.UpdateFollowersTimeEntity
import com.telvorix.alledor.feature.followers.data.local.entity.FollowerEntity
import com.telvorix.alledor.feature.followers.data.remote.dto.FollowersDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class FollowersRemoteMediator(
    private val api: suspend (String, Int, Int) -> FollowersDto,
    private val database: FollowersDatabase,
    private val userId: String,
    private val groupId: String,
    private val type: String
) : RemoteMediator<Int, FollowerEntity>() {

    val dao = database.getDao()

    override suspend fun initialize(): InitializeAction {
        // Cached followers older than one hour are refreshed
        val cacheTimeout = 3_600_000L
        val lastUpdated = withContext(IO) {
            dao.lastUpdated(
                userId = userId,
                groupId = groupId,
                type = type
            )
        }
        // Example: an update 50 minutes ago gives 3,000,000 ms, which is below 3,600,000, so the
        // cached rows are shown without a network call.
        val needsRefresh = System.currentTimeMillis() - lastUpdated >= cacheTimeout
        return if (needsRefresh) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FollowerEntity>
    ): MediatorResult {

        val loadKey = when (loadType) {
            LoadType.REFRESH -> 0
            // Pages are only added after the last row, so there is nothing to prepend; with no
            // rows loaded yet, append also ends.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                val key = state.lastItemOrNull() ?: return MediatorResult.Success(
                    endOfPaginationReached = true
                )
                // The last loaded row's position becomes the start key sent to api.
                key.position
            }
        }

        val pageSize = 100
        val followersDto = try {
            withContext(IO) {
                api(userId, loadKey, pageSize)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the paging coroutine stops instead of reporting an
            // error.
            if (e is CancellationException) throw e
            return MediatorResult.Error(e)
        }

        // A short page marks the end, for example 37 of 100; a full page of exactly 100 leads to
        // one more append.
        val endReached = followersDto.followers.size < pageSize
        // One transaction keeps the delete, the time stamp and the inserts from being seen half
        // done.
        database.withTransaction {
            if (loadType == LoadType.REFRESH) {
                dao.deleteFollowers(
                    userId = userId,
                    groupId = groupId,
                    type = type,
                    position = Int.MIN_VALUE
                )
                // Stamping the time here resets the one-hour window that initialize checks.
                dao.setLastUpdate(
                    UpdateFollowersTimeEntity(
                        userId = userId,
                        groupId = groupId,
                        type = type,
                        time = System.currentTimeMillis()
                    )
                )
            }

            val list = followersDto.followers.map {
                it.toFollowerEntity(
                    userId = userId,
                    groupName = groupId,
                    type = type
                )
            }

            dao.insertFollowers(list)
        }

        return MediatorResult.Success(endOfPaginationReached = endReached)
    }
}
