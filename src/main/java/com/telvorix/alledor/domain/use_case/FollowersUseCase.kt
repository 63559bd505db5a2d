/*
 * Builds paged follower and following lists of a user as flows of UserProfile, and can reset their
 * stored update times. Each pager reads pages from a local database query, while a
 * FollowersRemoteMediator, given an API lambda and the same database, loads remote pages for it.
 * Both pagers tag the query and the mediator with the HomeFeed group and a type string, "follower"
 * or "following", which must match. Rows are converted to UserProfile and ids in the blocked list
 * are dropped.
 */
package com.telvorix.alledor.domain.use_case

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.feed.presentation.FeedQuery
import com.telvorix.alledor.feature.followers.data.local.FollowersDatabase
import com.telvorix.alledor.feature.followers.data.local.UpdateFollowersTimeEntity
import com.telvorix.alledor.feature.followers.data.local.dao
import com.telvorix.alledor.feature.followers.data.remote.FollowersApi
import com.telvorix.alledor.feature.followers.data.remote.dto.FollowersDto
import com.telvorix.alledor.feature.followers.data.repository.FollowersDatabseImpl
import com.telvorix.alledor.feature.followers.presentation.FollowersRemoteMediator
import app.core.AppCoroutineDefaults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class FollowersUseCase(
    private val context: Context,
    private val followersApi: FollowersApi,
) {

    /**
     * Created on first access, by a paging source factory, the mediator or refreshFollowers; all
     * pagers from this instance share it.
     */
    private val followersDatabase: FollowersDatabase by lazy {
        FollowersDatabseImpl(context)
    }

    fun createFollowersPager(
        userId: String,
        blockedUsers: List<String>,
    ): Flow<PagingData<UserProfile>> {
        // Pager calls this factory again each time it needs a new PagingSource, so it builds a
        // fresh dao query on each call instead of reusing one.
        val pagingSourceFactory = {
            followersDatabase.dao.getFollowers(
                query = userId,
                group = FeedQuery.FeedGroup.HomeFeed.group,
                accountGroup = "follower",
            )
        }
        val remoteMediator = FollowersRemoteMediator(
            api = {
                    startKey, pageSize, group ->
                // A failed request yields an empty page instead of an error
                val result = followersApi.getFollowers(startKey, pageSize, group)
                if (result.isSuccess) {
                    // Reached only when isSuccess is true, so getOrThrow does not throw here.
                    result.getOrThrow()
                } else {
                    FollowersDto()
                }
            },
            database = followersDatabase,
            userId = userId,
            groupId = FeedQuery.FeedGroup.HomeFeed.group,
            type = "follower"
        )
        // Each page holds 30 items, and the same size is offered to the mediator's API lambda.
        return Pager(
            config = PagingConfig(pageSize = 30),
            remoteMediator = remoteMediator,
            pagingSourceFactory = pagingSourceFactory
        ).flow.map {
            // Filtering runs after conversion, so blocked users are matched against
            // UserProfile.id; blockedUsers is fixed when the pager is built, so a changed block
            // list needs a new pager.
            it.map { followers ->
                followers.toFollower().toUserProfile()
            }.filter {
                it.id !in blockedUsers
            }
        }
    }

    /**
     * Same flow as createFollowersPager, but it uses getFollowing and the "following" type for
     * both the query and the mediator.
     */
    fun createFollowingPager(
        userId: String,
        blockedUsers: List<String>
    ): Flow<PagingData<UserProfile>> {
        val pagingSourceFactory = {
            followersDatabase.dao.getFollowers(
                query = userId,
                group = FeedQuery.FeedGroup.HomeFeed.group,
                accountGroup = "following",
            )
        }
        val remoteMediator = FollowersRemoteMediator(
            api = {
                    startKey, pageSize, group ->
                // A failed request yields an empty page instead of an error
                val result = followersApi.getFollowing(startKey, pageSize, group)
                if (result.isSuccess) {
                    result.getOrThrow()
                } else {
                    FollowersDto()
                }
            },
            database = followersDatabase,
            userId = userId,
            groupId = FeedQuery.FeedGroup.HomeFeed.group,
            type = "following"
        )
        return Pager(
            config = PagingConfig(pageSize = 30),
            remoteMediator = remoteMediator,
            pagingSourceFactory = pagingSourceFactory
        ).flow.map { paging ->
            paging.map { followers ->
                followers.toFollower().toUserProfile()
            }.filter { blockedUsers.contains(it.id).not() }
        }
    }

    // Resets the stored update times so both lists are fetched again
    suspend fun refreshFollowers(userIds: List<String>) {
        // All writes run on the shared app dispatcher; an empty userIds list writes nothing.
        withContext(AppCoroutineDefaults.dispatcher) {
            userIds.forEach { userId ->
                followersDatabase.dao.setLastUpdate(
                    update = UpdateFollowersTimeEntity(
                        userId = userId,
                        groupId = FeedQuery.FeedGroup.HomeFeed.group,
                        type = "follower",
                        time = 0L
                    )
                )
                // Each user gets two writes, one per type, so both of that user's lists are reset
                // together.
                followersDatabase.dao.setLastUpdate(
                    update = UpdateFollowersTimeEntity(
                        userId = userId,
                        groupId = FeedQuery.FeedGroup.HomeFeed.group,
                        type = "following",
                        time = 0L
                    )
                )
            }
        }
    }
}
