/*
 * One decoded JSON page of results: a total count, a page count read from total_pages, and a list
 * of photos.
 */
package com.telvorix.alledor.unsplash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
    val total: Int,
    @Json(name = "total_pages")
    val totalPages: Int,
    val results: List<UnsplashPhoto>
)
