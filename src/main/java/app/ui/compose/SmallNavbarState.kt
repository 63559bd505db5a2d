/*
 * Holds two display flags and the user profile as one value.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.UserProfile

data class SmallNavbarState(
    val showProfile: Boolean,
    val showUpgradeToPremium: Boolean,
    val userProfile: UserProfile,
)
