/*
 * Parses ad rules from a JSON string. Null, empty, JSON-null or unparsable input gives an instance
 * with an empty rules list.
 */
package com.telvorix.alledor.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class PaywallCloseAdRule(
    val rules: List<AdRule> = emptyList(),
) {
    companion object {
        fun fromJson(json: String?): PaywallCloseAdRule {
            return try {
                if(json.isNullOrEmpty()) PaywallCloseAdRule()
                else  Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(PaywallCloseAdRule::class.java).fromJson(json) ?: PaywallCloseAdRule()
            } catch (_: Exception) {
                // Parsing exceptions are swallowed and replaced by the empty default.
                PaywallCloseAdRule()
            }
        }
    }
}
