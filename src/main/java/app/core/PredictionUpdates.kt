/*
 * Wraps a list of prediction updates as a single ApiBase value.
 */
package app.core

import com.telvorix.alledor.domain.logic.PredictionUpdate

data class PredictionUpdates(
    val predictionUpdates: List<PredictionUpdate>,
) : ApiBase()
