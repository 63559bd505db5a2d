/*
 * Rule settings, each with a default: enforce true, allowPremium false, minPredictions
 * Int.MAX_VALUE and one allowed source.
 */
package com.telvorix.alledor.domain.model

data class UserProfileRule(
    val enforce: Boolean = true,
    val allowPremium: Boolean = false,
    val minPredictions: Int = Int.MAX_VALUE,
    val allowAdValidated: Boolean = false,
    val allowedSources: List<String> = listOf("images.example"),
    val allowedPackages: List<String> = DEFAULT_ALLOWED_PACKAGES
) {
    companion object {
        /**
         * UserProfileRuleDto.toUserProfileRule never sets allowedPackages, so every converted rule
         * carries this list.
         */
        val DEFAULT_ALLOWED_PACKAGES: List<String> = listOf(
            "com.telvorix.aicanvas",
            "com.telvorix.backgroundremover",
            "com.telvorix.aiupscaler",
            "com.telvorix.aiinpainting",
            "com.telvorix.aioutpainting",
        )
    }
}
