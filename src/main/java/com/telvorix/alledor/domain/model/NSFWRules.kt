package com.telvorix.alledor.domain.model

import R8.L_2
import R8.O_2

data class NSFWRules(
    val alwaysAllowPremium: Boolean = true,
    val requiredPredictions: Int = 0,
    val allowAnonymous: Boolean = true,
    val requireAgreeNSFW: Boolean = true,

) {
    fun isAllowNSFW(
        isPremium: Boolean,
        totalPredictions: Int,
        isAgreeNSFW: Boolean,
        isAnonymous: Boolean
    ): Boolean =
        when {
            // Premium users skip the agreement and anonymity checks entirely.
            isPremium && alwaysAllowPremium -> true
            requireAgreeNSFW.not() || isAgreeNSFW -> when {
                isAnonymous.not() -> true
                allowAnonymous -> true
                // Reached only for anonymous users when anonymous access is off; the default
                // requirement of 0 lets them through.
                totalPredictions >= requiredPredictions -> true
                else -> false
            }

            else -> false
        }

    companion object {
        fun fromJson(json: String?): NSFWRules {
            return try {
                // Null or empty input yields the default rules.
                if (json.isNullOrEmpty()) return NSFWRules()
                // Build the JSON parser with its adapter factory, then read the rules
                val builder = L_2(0)
                builder.a(R8.f_2(6))
                val moshi = O_2(builder)

                moshi.b<NSFWRules>(NSFWRules::class.java, T8.f_2.a, null).fromJson(json) ?: NSFWRules()

            } catch (e: Exception) {
                // Any parse failure also falls back to the default rules rather than propagating.
                NSFWRules()
            }
        }
    }
}
