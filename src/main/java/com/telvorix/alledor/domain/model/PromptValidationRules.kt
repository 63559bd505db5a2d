/*
 * Parses the rules from JSON through PromptValidationRulesDto, which supplies a default user
 * profile rule when the field is absent. Null or empty input, and any exception during parsing,
 * all yield the default rules. A new Moshi instance is built on each call.
 */
package com.telvorix.alledor.domain.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class PromptValidationRules(
    val userProfileRule: UserProfileRule = UserProfileRule()
) {
    companion object {
        fun fromJson(json: String?) : PromptValidationRules {
            return try {
                json?.takeUnless { it.isEmpty() }?.let {
                    val moshi = Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()

                    // If the adapter returns null, as for a JSON null literal, the elvis below
                    // also returns the defaults.
                    moshi.adapter(PromptValidationRulesDto::class.java).fromJson(json)?.toPromptValidationRules()
                } ?: PromptValidationRules()
            } catch (e: Exception) {
                PromptValidationRules()
            }
        }
    }
}
