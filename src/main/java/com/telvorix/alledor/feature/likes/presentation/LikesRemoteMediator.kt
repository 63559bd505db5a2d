/*
 * Keeps the local likes cache for one prediction in step with the remote API, for a pager that
 * reads its rows from the database. A refresh, or an append once items are loaded, fetches the
 * whole list in one call and swaps it into the cache. Every path reports the end of pagination, so
 * the pager never asks for another page.
 */
package com.telvorix.alledor.feature.likes.presentation

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.core.AppCoroutineDefaults
import com.telvorix.alledor.feature.likes.data.entity.LikeEntity
import com.telvorix.alledor.feature.likes.data.local.LikesDatabase
import com.telvorix.alledor.feature.likes.data.remote.LikesApi
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class LikesRemoteMediator(
    private val api: LikesApi,
    val database: LikesDatabase,
    val predictionId: String,
) : RemoteMediator<Int, LikeEntity>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, LikeEntity>,
    ): MediatorResult {
        when (loadType) {
            LoadType.REFRESH -> Unit
            // Nothing comes before the first row, since the whole list arrives in one response.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                val lastItem = state.lastItemOrNull()
                if (lastItem == null) {
                    return MediatorResult.Success(
                        endOfPaginationReached = true,
                    )
                }
            }
        }
        val likesResponse = api.getLikes(predictionId)

        likesResponse.onSuccess { likesDto ->
            run {
                withContext(AppCoroutineDefaults.dispatcher) {
                    database.withTransaction {
                        // replace the cached likes of this prediction
                        val likeEntities = likesDto.likes.map { it.toLikeEntity() }
                        // Deleting and then inserting inside one transaction means the cache never
                        // holds rows from two responses at once.
                        database.dao.deleteAll(predictionId)
                        database.dao.insertAll(likeEntities)
                    }
                }
            }
        }
        return MediatorResult.Success(endOfPaginationReached = true)
    }
}
