/*
 * Sealed set of two actions: Load carries only a user id, while Block also carries the profile
 * named blockedUser.
 */
package com.telvorix.alledor.domain.logic

import com.telvorix.alledor.domain.model.UserProfile

sealed class BlockedUsersAction {
    data class Load(val userId: String) : BlockedUsersAction()
    data class Block(val blockedUser: UserProfile, val userId: String) : BlockedUsersAction()
}
