/*
 * Describes which feed to load, for whom, and with which filters; the cache key joins every
 * filtering input but leaves out followingCount and the current profile.
 */
package com.telvorix.alledor.feature.feed.presentation

import com.telvorix.alledor.domain.model.NSFWFilter
import com.telvorix.alledor.domain.model.UserProfile

data class FeedQuery(
    val currentUserProfile: UserProfile,
    val currentUserId: String,
    val userId: String,
    val feedGroup: FeedGroup,
    val blockedUsers: List<UserProfile>,
    val followingCount: Int,
    val nsfwFilter: NSFWFilter,
    val filter: String = ""
) {
    sealed class FeedGroup(val group: String) {
        data object HomeFeed : FeedGroup("timeline")
        data object Published : FeedGroup("public")
        data object Unpublished : FeedGroup("user")
        data object Private : FeedGroup("private")
    }

    /**
     * Data objects print their names, so the key holds HomeFeed rather than timeline.
     */
    val cacheKey: String
        get() = "$currentUserId-$userId-$feedGroup-$filter-$nsfwFilter-${blockedUsers.map { it.id }}"

    companion object {
        /**
         * True for public or timeline groups, or when userId is literally "public".
         */
        fun isStreamIOFeed(userId: String, feedGroup: String): Boolean
            = feedGroup == FeedGroup.Published.group || userId == "public" || feedGroup == FeedGroup.HomeFeed.group
    }
}
