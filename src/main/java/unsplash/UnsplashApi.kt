/*
 * Retrofit interface for the photo search call, passing text, page number and page size as query
 * parameters.
 */
package unsplash

import retrofit2.http.GET
import retrofit2.http.Query

import com.telvorix.alledor.unsplash.SearchResponse

interface UnsplashApi {
    @GET("search/photos")
    suspend fun searchPhotos(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): SearchResponse
}
