/*
 * Turns a single untyped argument into a prediction action for the fixed listing and passes it to
 * the callback.
 */
package app.ui.compose

import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.PredictionListing

class PredictionActionHandler3(
    private val onAction: (PredictionAction) -> Unit,
    private val listing: PredictionListing,
    private val caseId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Case 0 needs a Boolean and sends a Like; every other case needs an AIEditAction and
        // sends an AIEdit.
        when (caseId) {
            0 -> run {
                val value = p1 as Boolean
                onAction(PredictionAction.Like(listing.prediction, value))
            }

            else -> run {
                val value = p1 as AIEditAction
                onAction(PredictionAction.AIEdit(listing.prediction, value))
            }
        }
    }
}
