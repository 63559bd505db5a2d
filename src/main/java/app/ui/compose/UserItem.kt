/*
 * Wraps a user profile as a list item, passing profile.id to HeaderItem2 and basing equality, hash
 * and text on the profile alone.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.UserProfile

class UserItem(val profile: UserProfile) : HeaderItem2(profile.id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserItem) return false
        val userItem = other as UserItem
        if (profile != userItem.profile) return false
        return true
    }

    /**
     * Agrees with equals, so equal profiles give equal hashes.
     */
    override fun hashCode(): Int {
        return profile.hashCode()
    }

    override fun toString(): String {
        return "User(profile=" + profile + ")"
    }
}
