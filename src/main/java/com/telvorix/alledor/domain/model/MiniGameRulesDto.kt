/*
 * Carries nullable mini-game rule settings and maps them to non-null MiniGameRules.
 */
package com.telvorix.alledor.domain.model

data class MiniGameRulesDto(
    val allow: Boolean? = true,
    val adRule: AdRule? = AdRule(),
    val onlyIfBanner: Boolean? = true,
    val requireDns: Boolean? = true
) {
    /**
     * Explicit nulls bypass the constructor defaults, so each null is defaulted again here.
     */
    fun toMiniGameRules() =
        MiniGameRules(
            allow = allow ?: true,
            adRule = adRule ?: AdRule(),
            onlyIfBanner = onlyIfBanner ?: true,
            requireDns = requireDns ?: true
        )
}
