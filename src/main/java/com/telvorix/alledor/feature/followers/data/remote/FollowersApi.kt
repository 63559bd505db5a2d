/*
 * Thin remote source that forwards follower and following page requests, with their offset and
 * limit, unchanged to the FirebaseDatasource.
 */
package com.telvorix.alledor.feature.followers.data.remote

import com.telvorix.alledor.domain.use_case.FirebaseDatasource

class FollowersApi(
    private val datasource: FirebaseDatasource
) {

    suspend fun getFollowers(userId: String, offset: Int, limit: Int) =
        datasource.getFollowers(userId, offset, limit)

    suspend fun getFollowing(userId: String, offset: Int, limit: Int) =
        datasource.getFollowing(userId, offset, limit)
}
