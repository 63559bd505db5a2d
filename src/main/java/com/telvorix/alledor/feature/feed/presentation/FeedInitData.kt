/*
 * Pairs a feed query with the user it is built for, as one value.
 */
package com.telvorix.alledor.feature.feed.presentation

import com.telvorix.alledor.domain.model.User

data class FeedInitData(
    val feedQuery: FeedQuery,
    val user: User
)
