/*
 * A CallbackCommand carrying one Prediction, with value equality as a data class.
 */
package app.core

import com.telvorix.alledor.domain.model.Prediction

data class RetryPrediction(val prediction: Prediction) : CallbackCommand()
