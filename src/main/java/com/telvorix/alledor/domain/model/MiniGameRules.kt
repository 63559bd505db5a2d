package com.telvorix.alledor.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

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
        // Check order matters: the disable switch wins even over premium, grace or alpha users.
        if (!allow) return false
        if (subscriptionStatus.isPremiumOrGrace || currentUser.isAlpha) return true
        // Banner and DNS requirements only apply to non-premium, non-alpha users.
        if (onlyIfBanner && !isBanner) return false
        if (requireDns && !resolveDns) return false
        // Final gate depends on the user's total prediction count.
        return adRule.isAllowed(userProfile.userStats.totalPredictions)
    }
    companion object {
        /**
         * Null, empty, unparseable or null-decoding JSON all fall back to default rules.
         */
        fun fromJson(json: String?): MiniGameRules {
            return try {
                if (json.isNullOrEmpty()) {
                    MiniGameRules()
                } else {
                    val builder = Moshi.Builder()
                    builder.add(KotlinJsonAdapterFactory())
                    val rulesDto = builder.build().adapter(MiniGameRulesDto::class.java)
                        .fromJson(json) as MiniGameRulesDto?
                    rulesDto?.toMiniGameRules() ?: MiniGameRules()
                }
            } catch (_: Exception) {
                MiniGameRules()
            }
        }
    }
}
