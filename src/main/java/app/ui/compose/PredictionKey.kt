/*
 * Pairs a prediction listing with the key it passes to HeaderItem2.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.PredictionListing

data class PredictionKey(
    val predictionListing: PredictionListing,
    val key: String
) : HeaderItem2(key)
