/*
 * Nullable transport form of UserProfileRule whose defaults match the rule's. It has no
 * allowedPackages field, so converted rules keep the shared default package list.
 */
package com.telvorix.alledor.domain.model

data class UserProfileRuleDto(
    val enforce: Boolean? = true,
    val allowPremium: Boolean? = false,
    val minPredictions: Int? = Int.MAX_VALUE,
    val allowAdValidated: Boolean? = false,
    val allowedSources: List<String>? = listOf("images.example")
) {
    /**
     * An explicit null falls back to the same default, e.g. minPredictions = null gives
     * Int.MAX_VALUE.
     */
    fun toUserProfileRule(): UserProfileRule = UserProfileRule(
        enforce = this.enforce ?: true,
        allowPremium = this.allowPremium ?: false,
        minPredictions = this.minPredictions ?: Int.MAX_VALUE,
        allowAdValidated = this.allowAdValidated ?: false,
        allowedSources = this.allowedSources ?: listOf("images.example")
    )
}
