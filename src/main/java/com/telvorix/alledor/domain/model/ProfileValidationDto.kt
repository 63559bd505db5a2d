/*
 * Carries a user profile, a validity flag and per-field error lists (display name, user name,
 * password, email, login), and toProfileValidation builds a ProfileValidation from them.
 */
package com.telvorix.alledor.domain.model

import kotlinx.collections.immutable.toImmutableList

data class ProfileValidationDto(
    val profile: UserProfile = UserProfile(),
    val valid : Boolean = true,
    val displayNameErrors: List<ProfileValidationError> = emptyList(),
    val userNameErrors: List<ProfileValidationError> = emptyList(),
    val passwordErrors: List<ProfileValidationError> = emptyList(),
    val emailErrors: List<ProfileValidationError> = emptyList(),
    val loginErrors: List<ProfileValidationError> = emptyList(),
) {

    /**
     * Each list is turned into an immutable list, and valid is passed through as given rather than
     * recomputed from whether any error list is non-empty.
     */
    fun toProfileValidation(): ProfileValidation {
        return ProfileValidation(
            profile = profile,
            valid = valid,
            displayNameErrors = displayNameErrors.toImmutableList(),
            userNameErrors = userNameErrors.toImmutableList(),
            passwordErrors = passwordErrors.toImmutableList(),
            emailErrors = emailErrors.toImmutableList(),
            loginErrors = loginErrors.toImmutableList()
        )
    }
}
