/*
 * Declares the remote call that returns one prediction's likes, wrapped in Result.
 */
package com.telvorix.alledor.feature.likes.data.remote

import com.telvorix.alledor.feature.likes.data.remote.dto.LikesDto

interface LikesApi {

    suspend fun getLikes(predictionId: String): Result<LikesDto>
}
