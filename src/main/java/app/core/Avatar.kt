/*
 * An image type keyed by a user id; two avatars are equal, and hash alike, exactly when their
 * userId strings match.
 */
package app.core

class Avatar(val userId: String) : ImageType() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Avatar) return false
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    override fun toString(): String {
        return "Avatar(userId=" + userId + ")"
    }
}
