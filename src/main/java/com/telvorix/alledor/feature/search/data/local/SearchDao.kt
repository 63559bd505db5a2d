/*
 * Declares a batch write of search results and a paged read of the results for one query.
 */
package com.telvorix.alledor.feature.search.data.local

import androidx.paging.PagingSource
import com.telvorix.alledor.feature.search.data.local.entity.SearchResultEntity

interface SearchDao {
    fun insertAll(results: List<SearchResultEntity>)

    fun getSearchResults(query: String): PagingSource<Int, SearchResultEntity>
}
