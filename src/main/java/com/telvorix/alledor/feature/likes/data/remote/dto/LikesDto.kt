/*
 * Response body holding one prediction's likes, empty by default.
 */
package com.telvorix.alledor.feature.likes.data.remote.dto

data class LikesDto(
    val likes: List<LikeDto> = listOf(),
)
