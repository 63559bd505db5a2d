/*
 * A SubscriptionEvent that carries a new UserProfile; its string form labels the field newProfile.
 */
package app.core

import com.telvorix.alledor.domain.model.UserProfile

data class UpdateProfileAction(val profile: UserProfile) : SubscriptionEvent() {
    override fun toString(): String = "UpdateProfile(newProfile=$profile)"
}
