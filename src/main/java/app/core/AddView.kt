/*
 * Event data class holding one prediction listing, typed as ApiBase.
 */
package app.core

import com.telvorix.alledor.domain.model.PredictionListing

data class AddView(
    val predictionListing: PredictionListing
) : ApiBase()
