/*
 * Declares the remote source that supplies keyword groups as transfer objects.
 */
package com.telvorix.alledor.feature.keywords.data.remote

import com.telvorix.alledor.feature.keywords.data.remote.dto.KeywordsDto

interface KeywordsApi {
    fun getKeywords(): List<KeywordsDto>
}
