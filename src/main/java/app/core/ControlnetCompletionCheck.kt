/*
 * Predicate telling whether a controlnet result has not yet reached the COMPLETE state.
 */
package app.core

import com.telvorix.alledor.domain.model.ControlnetResult
import com.telvorix.alledor.domain.model.PredictionState

class ControlnetCompletionCheck {
    /**
     * Every status other than COMPLETE counts as not complete.
     */
    fun isNotComplete(controlnetResult: ControlnetResult): Boolean =
        controlnetResult.status != PredictionState.COMPLETE
}
