/*
 * Fills the local search table for one query from the remote search API as a Paging remote
 * mediator. Only a refresh fetches anything, while prepend and append report the end at once. So
 * the whole result set comes from one call and is written through the database dao. Each row keeps
 * its list index as its position.
 */
package com.telvorix.alledor.feature.search.presentation

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.telvorix.alledor.feature.search.data.local.SearchDatabase
import com.telvorix.alledor.feature.search.data.local.entity.SearchResultEntity
import com.telvorix.alledor.feature.search.repository.SearchApiImpl

import h9.X3_2

import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class SearchRemoteMediator(
    private val api: SearchApiImpl,
    private val database: SearchDatabase,
    private val query: String
) : RemoteMediator<Int, SearchResultEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, SearchResultEntity>
    ): MediatorResult {
        return withContext(X3_2.a) {

            when  {
                loadType == LoadType.REFRESH -> Unit
                else -> return@withContext MediatorResult.Success(
                    endOfPaginationReached = true
                )
            }

            // A failed result writes no rows but still returns success with the end reached, so
            // paging treats the load as finished.
            val result = api.getSearchResults(query)
            if (result.isSuccess) {
                result.getOrThrow().searchResults.let { searchResults ->

                    val searchResultsEntities = searchResults.mapIndexed { index, listing ->
                        SearchResultEntity(
                            position = index,
                            query = query,
                            predictionListing = listing
                        )
                    }

                    // For three listings the rows get positions 0, 1 and 2, all tagged with the
                    // same query.
                    database.dao.insertAll(searchResultsEntities)
                }
            }
            MediatorResult.Success(
                endOfPaginationReached = true
            )
        }
    }
}
