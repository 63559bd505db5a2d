/*
 * Holds a profile together with its validation outcome and separate error lists for display name,
 * user name, password, email, login and Mastodon. The defaults describe a valid result with no
 * errors.
 */
package com.telvorix.alledor.domain.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class ProfileValidation(
    val id: String = "",
    val profile: UserProfile = UserProfile.default,
    val valid: Boolean = true,
    val displayNameErrors: ImmutableList<ProfileValidationError> = emptyList<ProfileValidationError>().toImmutableList(),
    val userNameErrors: ImmutableList<ProfileValidationError> = emptyList<ProfileValidationError>().toImmutableList(),
    val passwordErrors: ImmutableList<ProfileValidationError> = emptyList<ProfileValidationError>().toImmutableList(),
    val emailErrors: ImmutableList<ProfileValidationError> = emptyList<ProfileValidationError>().toImmutableList(),
    val loginErrors: ImmutableList<ProfileValidationError> = emptyList<ProfileValidationError>().toImmutableList(),
    val mastodonErrors: ImmutableList<ProfileValidationError> = emptyList<ProfileValidationError>().toImmutableList(),
) {
    companion object {
        /**
         * Returns the single Default instance built with the companion, not a new object per call.
         * Default has no parameters, so every field takes its default value.
         */
        val default: ProfileValidation
            get() = Default

        private val Default = ProfileValidation()
    }
}
