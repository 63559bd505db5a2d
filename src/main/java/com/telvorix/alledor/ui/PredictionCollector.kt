/*
 * Collects predictions and copies each one's publicUrl into the slot of its prompt that the
 * selection's image type picks, then hands the copied prompt to the view models through
 * onPromptChange. The image type is read again on every emitted value, so each prediction goes to
 * whatever slot is selected at that moment.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.image.ImageType
import kotlinx.coroutines.flow.FlowCollector

class PredictionCollector(
    private val selection: ImageSelection,
    private val models: BaseViewModels
) : FlowCollector<Prediction> {
    override suspend fun emit(value: Prediction) {
        when (selection.imageType) {
            ImageType.PublicUrlType -> {
                models.onPromptChange(
                    value.prompt.copy(publicUrl = value.publicUrl)
                )
            }

            // The prediction's publicUrl is stored in secondaryUrl here, not in publicUrl.
            ImageType.SecondaryUrlType -> {
                models.onPromptChange(
                    value.prompt.copy(secondaryUrl = value.publicUrl)
                )
            }
            is ImageType.ControlnetImageType -> {
                // The image type is cast again because it is re-read from the selection rather
                // than taken from the matched value.
                models.onPromptChange(
                    value.prompt.addControlnet(
                        value.publicUrl,
                        (selection.imageType as ImageType.ControlnetImageType).type
                    )
                )
            }
            else -> {
                // Throwing from emit fails the collecting flow for any unhandled image type.
                throw IllegalArgumentException("Invalid image type")
            }
        }
    }
}
