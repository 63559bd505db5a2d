/*
 * Holds sign-in email and password plus a profile, defaulting to an empty UserProfile.
 */
package com.telvorix.alledor.domain.model

data class LoginInfo(
    val email: String,
    val password: String,
    val profile: UserProfile = UserProfile()
)
