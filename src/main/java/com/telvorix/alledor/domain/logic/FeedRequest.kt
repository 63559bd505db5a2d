/*
 * Sealed set of feed selections passed to BusinessLogic.setFeed: singletons for feeds that need no
 * key, and data classes keyed by a user id, a search query or a whole profile.
 */
package com.telvorix.alledor.domain.logic

import com.telvorix.alledor.domain.model.UserProfile

sealed class FeedRequest {
    data object HomeFeed : FeedRequest()
    data class PersonalProfile(val userId: String) : FeedRequest()
    data class Published(val userId: String) : FeedRequest()
    data class Private(val userId: String) : FeedRequest()
    data object Last : FeedRequest()
    data object None : FeedRequest()
    data class Search(val query: String) : FeedRequest()
    /**
     * Unlike the id-keyed cases, this one carries the full UserProfile object.
     */
    data class Profile(val profile: UserProfile) : FeedRequest()
}
