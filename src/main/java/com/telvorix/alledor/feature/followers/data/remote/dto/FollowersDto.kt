/*
 * Page of follower DTOs; the list defaults to empty.
 */
package com.telvorix.alledor.feature.followers.data.remote.dto

data class FollowersDto(
    val followers: List<FollowerDto> = listOf()
)
