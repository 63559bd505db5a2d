/*
 * Parses onboarding settings from a JSON string. It falls back to the defaults whenever the input
 * is null, empty, JSON null or fails to parse. The defaults show both onboarding and the paywall,
 * and list six slide ids in order.
 */
package com.telvorix.alledor.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class OnboardingRemoteConfig(
    val showOnboarding: Boolean = true,
    val showPaywall: Boolean = true,
    val slides: List<String> = listOf(
        "terms",
        "social_proof",
        "words_to_art",
        "styles",
        "images",
        "notifications"
    ),
) {
    companion object {
        fun fromJson(json: String?): OnboardingRemoteConfig {
            return try {
                // A new Moshi instance is built on each call. Its Kotlin reflection adapter lets
                // constructor defaults fill fields that are missing from the JSON.
                if(json.isNullOrEmpty()) OnboardingRemoteConfig()
                else  Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(OnboardingRemoteConfig::class.java)
                    .fromJson(json) ?: OnboardingRemoteConfig()
            } catch (_: Exception) {
                // Malformed JSON ends here, returning the defaults instead of throwing.
                OnboardingRemoteConfig()
            }
        }
    }
}
