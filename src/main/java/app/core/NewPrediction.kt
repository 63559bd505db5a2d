/*
 * Bundles a prediction and a user profile into one ApiBase value.
 */
package app.core

import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.UserProfile

data class NewPrediction(
    val prediction: Prediction,
    val userProfile: UserProfile
) : ApiBase()
