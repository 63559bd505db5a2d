/*
 * Loads the prediction from an Edit action into the prediction view model. It then selects the
 * style template whose id matches the prompt's style_id.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.StyleTemplate

class EditPredictionStyleJob(val action: PredictionAction, val models: BaseViewModels){
    operator fun invoke(){
        with(models) {
            val selectedPrediction = (action as PredictionAction.Edit).prediction

            predictionViewModel.setPrediction(selectedPrediction)

            val prompt = selectedPrediction.prompt
            // Only styles that have an id can match the prompt's style
            selectedStyleTemplate.value = styleTemplates.value.filter { it.id.isNotEmpty() }.find{ prompt.style_id == it.id } ?: StyleTemplate()
        }
    }
}
