/*
 * Holds the user, prediction and changes for a copy-prediction callback command as an immutable
 * value.
 */
package app.core

import com.telvorix.alledor.domain.model.PredictionChanges

public data class CopyPredictionAction(
    public val userId: String,
    public val predictionId: String,
    public val changes: PredictionChanges
) : CallbackCommand() {

    /**
     * The output is labelled CopyPrediction rather than with the class name.
     */
    public override fun toString(): String =
        "CopyPrediction(userId=$userId, predictionId=$predictionId, changes=$changes)"
}
