/*
 * A CallbackCommand that carries a prediction together with the URL that receives it.
 */
package app.core

import com.telvorix.alledor.domain.model.Prediction

data class SendImageToCallbackUrl(
    val prediction: Prediction,
    val callbackUrl: String
) : CallbackCommand()
