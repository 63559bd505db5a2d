/*
 * Fills the local user table that backs a paged list. Each refresh calls the remote users function
 * with the query and inserts every returned profile into the database, keyed by user name. Prepend
 * and append loads fetch nothing and report the end of pagination, so all data comes from a single
 * request per refresh.
 */
package com.telvorix.alledor.feature.users.presentation

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.telvorix.alledor.feature.users.data.local.UserDatabase
import com.telvorix.alledor.feature.users.data.local.entity.UserResultEntity
import com.telvorix.alledor.feature.users.repository.UsersApiImpl
import app.core.AppCoroutineDefaults
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class UsersRemoteMediator(
    private val api: UsersApiImpl,
    private val database: UserDatabase,
    private val query: String
) : RemoteMediator<Int, UserResultEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, UserResultEntity>
    ): MediatorResult {
        // Users are only fetched on refresh
        if (loadType != LoadType.REFRESH) {
            return MediatorResult.Success(endOfPaginationReached = true)
        }
        // An empty query, or one starting with '@', makes getUsers throw before any request, and
        // that exception propagates out of load.
        withContext(AppCoroutineDefaults.dispatcher) {
            // On failure the table keeps its earlier rows and nothing is inserted.
            api.getUsers(query).fold(
                onFailure = {
                    return@withContext
                },
                onSuccess = { usersDto ->
                    database.dao.insertAll(usersDto.users.map { UserResultEntity(it.userName, it) })
                }
            )
        }

        // Reached after both success and failure, so paging gets no error and asks for no further
        // pages.
        return MediatorResult.Success(endOfPaginationReached = true)
    }

}
