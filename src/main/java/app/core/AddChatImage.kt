/*
 * A CallbackCommand value that carries one prediction listing; equality and copies follow that
 * listing.
 */
package app.core

import com.telvorix.alledor.domain.model.PredictionListing

data class AddChatImage(val predictionListing: PredictionListing) : CallbackCommand()
