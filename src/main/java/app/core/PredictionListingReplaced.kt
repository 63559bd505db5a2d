/*
 * Wraps a PredictionListing as an ApiBase value whose equality and hash depend only on the wrapped
 * listing, so two instances holding equal listings compare equal.
 */
package app.core

import com.telvorix.alledor.domain.model.PredictionListing

class PredictionListingReplaced(
    val predictionListing: PredictionListing,
) : ApiBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PredictionListingReplaced) {
            return false
        }
        if (predictionListing != other.predictionListing) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = predictionListing.hashCode()

    override fun toString(): String = "Replace(predictionListing=$predictionListing)"
}
