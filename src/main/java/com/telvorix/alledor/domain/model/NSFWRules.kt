/*
 * Decides from a user's status whether NSFW content is allowed, and reads these rules from JSON,
 * falling back to the defaults when the input is missing or can't be parsed.
 */
package com.telvorix.alledor.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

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
            isPremium && alwaysAllowPremium -> true
            // Agreement matters only while requireAgreeNSFW is true; without it, non-premium users
            // go straight to the anonymity checks.
            requireAgreeNSFW.not() || isAgreeNSFW -> when {
                isAnonymous.not() -> true
                allowAnonymous -> true
                // Only reached for anonymous users when allowAnonymous is false; with
                // requiredPredictions 5, a count of 3 gives false and 5 gives true.
                totalPredictions >= requiredPredictions -> true
                else -> false
            }

            else -> false
        }

    companion object {
        fun fromJson(json: String?): NSFWRules {
            return try {
                if (json.isNullOrEmpty()) return NSFWRules()
                // Build the JSON parser with its adapter factory, then read the rules
                val builder = Moshi.Builder()
                builder.add(KotlinJsonAdapterFactory())
                val moshi = builder.build()

                moshi.adapter(NSFWRules::class.java).fromJson(json) ?: NSFWRules()

            } catch (e: Exception) {
                // A parse error also yields the defaults, as does a null or empty input.
                NSFWRules()
            }
        }
    }
}
