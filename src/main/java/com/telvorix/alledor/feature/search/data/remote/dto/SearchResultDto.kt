/*
 * Declares a search result transfer object with a conversion to SearchResultEntity.
 */
package com.telvorix.alledor.feature.search.data.remote.dto

import com.telvorix.alledor.feature.search.data.local.entity.SearchResultEntity

class SearchResultDto
{
    fun toSearchResultEntity(): SearchResultEntity {
        TODO("Not yet implemented")
    }
}
