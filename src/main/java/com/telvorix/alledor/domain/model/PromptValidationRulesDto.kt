/*
 * Receives the parsed rules JSON, where the user profile rule may be missing, and fills that gap
 * with a default.
 */
package com.telvorix.alledor.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromptValidationRulesDto(
    private val userProfileRule: UserProfileRule?
) {
    fun toPromptValidationRules() = PromptValidationRules(
        userProfileRule = userProfileRule ?: UserProfileRule()
    )
}
