package unsplash

import Yb.f_2
import Yb.t_2

import com.telvorix.alledor.unsplash.SearchResponse

/**
 * Search endpoint; query and paging values are sent as query parameters of the request.
 */
interface UnsplashApi {
    @f_2("search/photos")
    suspend fun searchPhotos(
        @t_2("query") query: String,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): SearchResponse
}
