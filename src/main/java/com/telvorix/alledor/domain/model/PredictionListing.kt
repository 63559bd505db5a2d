/*
 * Bundles a prediction with its author's profile and engagement counters; every field has a
 * default, so PredictionListing() builds a placeholder.
 */
package com.telvorix.alledor.domain.model

data class PredictionListing(
    val prediction: Prediction = Prediction.default,
    val userProfile: UserProfile = UserProfile.default,
    val likes: Int = 0,
    val userLike: Boolean = false,
    val `private`: Boolean = false,
    val reports: Int = 0,
    val userReported: Boolean = false,
    val views: Long = 0L
) {
    companion object {
        /**
         * Shared instance built from all defaults: zero counts and false flags.
         */
        val Default = PredictionListing()
    }
}
