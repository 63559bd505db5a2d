/*
 * Holds the settings for when and where a rating prompt is shown, with a default for every field.
 * fromJson returns the defaults for null input, for a null parse result and for any exception
 * thrown by Moshi. Unlike PromptValidationRules, an empty string is not filtered out first; it
 * goes to the parser and relies on the catch.
 */
package com.telvorix.alledor.domain.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class RatingPromptData(
    val showRatingPrompt: Boolean = true,
    val minPredictions: Int = 0,
    val minDays: Int = 0,
    val minDaysToRedisplay: Int = 5,
    val routeToDisplayOn: String = "landing_page",
    val inAppReview: Boolean = true
) {
    companion object {
        fun fromJson(json: String?) : RatingPromptData {
            return try {
                json?.let {
                    val moshi = Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                    moshi.adapter(RatingPromptData::class.java).fromJson(json)
                } ?: RatingPromptData()
            } catch (e: Exception) {
                RatingPromptData()
            }
        }
    }
}
