/*
 * Fetches follow stats through the Firebase-backed data source and turns the callable result's
 * untyped map into a FollowStatsDto. The fetch comes back wrapped in a Result, while follow and
 * unfollow pass the call on and report nothing back.
 */
package com.telvorix.alledor.feature.follow_stats.data.remote

import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.feature.follow_stats.data.remote.dto.FollowStatsDto
import com.google.firebase.functions.HttpsCallableResult

// getFollowStats answers {followers, following, isFollowing}
private val HttpsCallableResult.fields get() = data as Map<*, *>
/**
 * The count is read as Number before toInt, since Firebase may decode it as Integer, Long or
 * Double.
 */
private val HttpsCallableResult.followers get() = (fields["followers"] as Number).toInt()
private val HttpsCallableResult.following get() = (fields["following"] as Number).toInt()
/**
 * Any value other than Boolean true reads as false, including a missing key.
 */
private val HttpsCallableResult.isFollowing get() = fields["isFollowing"] == true

class FollowStatsApi (
    private val dataSource: FirebaseDatasource
){
    suspend fun getFollowStats(
        userId: String,
        followerId: String,
    ): Result<FollowStatsDto> {
        val result = dataSource.getFollowStats(userId, followerId)
        return if (result.isSuccess) {
            Result.success(
                FollowStatsDto(
                    userId,
                    result.getOrThrow().followers,
                    result.getOrThrow().following,
                    result.getOrThrow().isFollowing
                )
            )
        } else {
            // Passes on the data source's own exception unchanged.
            Result.failure(result.exceptionOrNull() ?: Exception("Unknown error"))
        }
    }

    fun followUser(
        userId: String,
        userToFollowId: String,
    ) {
        dataSource.followUser(userId, userToFollowId)
    }
    fun unfollowUser(
        userId: String,
        userToFollowId: String,
    ) {
        dataSource.unfollowUser(userId, userToFollowId)
    }
}
