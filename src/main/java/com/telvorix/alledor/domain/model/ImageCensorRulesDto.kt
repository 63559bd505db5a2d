/*
 * Nullable JSON shape that maps to ImageCensorRules, using UserProfileRule() when the profile rule
 * is missing.
 */
package com.telvorix.alledor.domain.model

class ImageCensorRulesDto(
    private val userProfileRule: UserProfileRuleDto?
) {
    fun toImageCensorRules(): ImageCensorRules = ImageCensorRules(
        userProfileRule = userProfileRule?.toUserProfileRule() ?: UserProfileRule()
    )
}
