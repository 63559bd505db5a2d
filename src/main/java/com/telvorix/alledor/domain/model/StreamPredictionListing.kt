/*
 * Carries a streamed prediction with its author's profile and its like, privacy and report fields,
 * all nullable, and turns them into a PredictionListing.
 */
package com.telvorix.alledor.domain.model

import androidx.annotation.Keep

@Keep
data class StreamPredictionListing(
	val prediction: StreamFirebasePredictionListingDto? = StreamFirebasePredictionListingDto(),
	val userProfile: UserProfile? = UserProfile(),
	val likes: Int? = 0,
	val userLike: Boolean? = false,
	val `private`: Boolean? = false,
	val reports: Int? = 0,
	val userReported: Boolean? = false,
) {
	/**
	 * Each null becomes a fixed default, so likes = null gives 0 and a null prediction gives
	 * Prediction().
	 */
	fun toPredictionListing(): PredictionListing {
		return PredictionListing(
			prediction?.toPrediction() ?: Prediction(),
			userProfile ?: UserProfile(),
			likes ?: 0,
			userLike ?: false,
			`private` ?: false,
			reports ?: 0,
			userReported ?: false,
		)
	}
}
