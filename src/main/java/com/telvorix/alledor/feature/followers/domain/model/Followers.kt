/*
 * Wraps a list of Follower values in a data class, so equality compares the private list.
 */
package com.telvorix.alledor.feature.followers.domain.model

data class Followers(
    private val followers: List<Follower>,
)
