/*
 * Subscription event pairing a user id with a prediction id.
 */
package app.core

data class ViewPrediction(
    val userId: String,
    val predictionId: String
) : SubscriptionEvent()
