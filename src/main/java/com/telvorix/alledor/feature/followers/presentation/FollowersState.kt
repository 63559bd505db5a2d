/*
 * Declares a followers presentation state type that has no members.
 */
package com.telvorix.alledor.feature.followers.presentation

class FollowersState
