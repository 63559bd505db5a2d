/*
 * Maps a Prediction's raw status string and publicUrl to a PredictionStatus; the checks run in
 * order and the first match wins.
 */
@file:JvmName("PredictionStatusKt")

package com.telvorix.alledor.domain.model

fun Prediction.predictionStatus(): PredictionStatus {
    if (status == PredictionState.COMPLETE && publicUrl.isNotEmpty()) {
        return PredictionStatus.Complete
    } else if (status == PredictionState.ERROR && publicUrl.isNotEmpty()) {
        return PredictionStatus.Error
    } else if (status == PredictionState.CREATED) {
        return PredictionStatus.CREATED
    } else if (status == PredictionState.RUNNING || status == PredictionState.DOWNLOADING || status == PredictionState.ERROR || status == PredictionState.COMPLETE) {
        return PredictionStatus.RUNNING
    } else {
        // Any status string not listed in PredictionState ends here.
        return PredictionStatus.Empty
    }
}
