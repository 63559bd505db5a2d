/*
 * Wraps a PredictionAction so that it can travel as a CallbackCommand.
 */
package app.core

import com.telvorix.alledor.domain.logic.PredictionAction

data class PredictionAppAction(
    val predictionAction: PredictionAction
) : CallbackCommand() {
    /**
     * Equality and hashing depend only on the wrapped action.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PredictionAppAction) return false
        return predictionAction == other.predictionAction
    }

    override fun hashCode(): Int {
        return predictionAction.hashCode()
    }

    override fun toString(): String {
        // The printed name differs from the class name, so logs show PredictionActionAppAction.
        return "PredictionActionAppAction(predictionAction=$predictionAction)"
    }
}
