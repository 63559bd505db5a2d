/*
 * Forwards the given action unchanged to the shared predictionActions flow, suspending for as long
 * as emit suspends.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.logic.PredictionAction

class EmitPredictionActionJob(val action: PredictionAction, val models: BaseViewModels) {
    suspend operator fun invoke(){
        models.predictionActions.emit(action)
    }
}
