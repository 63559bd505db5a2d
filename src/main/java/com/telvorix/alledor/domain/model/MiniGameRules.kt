/*
 * Decides whether the mini game may be offered and builds its rules from a JSON string. fromJson
 * parses the string into MiniGameRulesDto and converts it with toMiniGameRules. Null or empty
 * input, a null parse result or any thrown exception gives the default rules instead.
 */
package com.telvorix.alledor.domain.model

import R8.L_2
import R8.O_2

data class MiniGameRules(
    val allow: Boolean = true,
    val adRule: AdRule = AdRule(),
    val onlyIfBanner: Boolean = true,
    val requireDns: Boolean = true
) {
    fun allowMiniGame(
        subscriptionStatus: SubscriptionStatus,
        currentUser: User,
        userProfile: UserProfile,
        isBanner: Boolean,
        resolveDns: Boolean
    ): Boolean {
        // Checked first, so a false allow blocks even premium, grace and alpha users.
        if (!allow) return false
        // These users skip the banner, DNS and ad-rule checks below.
        if (subscriptionStatus.isPremiumOrGrace || currentUser.isAlpha) return true
        if (onlyIfBanner && !isBanner) return false
        if (requireDns && !resolveDns) return false
        return adRule.isAllowed(userProfile.userStats.totalPredictions)
    }
    companion object {
        fun fromJson(json: String?): MiniGameRules {
            return try {
                if (json.isNullOrEmpty()) {
                    MiniGameRules()
                } else {
                    val builder = L_2(0)
                    builder.a(R8.f_2(6))
                    val rulesDto = O_2(builder).b(MiniGameRulesDto::class.java, T8.f_2.a, null)
                        .fromJson(json) as MiniGameRulesDto?
                    rulesDto?.toMiniGameRules() ?: MiniGameRules()
                }
            } catch (_: Exception) {
                MiniGameRules()
            }
        }
    }
}
