/*
 * Holds the image censoring rules, decoded from JSON with Moshi. Null, empty, null-decoding or
 * unparsable input returns the default rules instead of an error.
 */
package com.telvorix.alledor.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class ImageCensorRules(
    val userProfileRule: UserProfileRule = UserProfileRule(false, true, Int.MAX_VALUE, false)
) {
    companion object {
        fun fromJson(json: String?) = try {
            if (json.isNullOrEmpty()) ImageCensorRules() else {
                val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val adapter = moshi.adapter(ImageCensorRulesDto::class.java)
                // Parsing into the nullable DTO lets a missing profile rule be filled in during
                // mapping.
                adapter.fromJson(json)?.toImageCensorRules() ?: ImageCensorRules()
            }
        } catch (e: Exception) {
            ImageCensorRules()
        }
    }
}
