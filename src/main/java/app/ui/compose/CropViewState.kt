/*
 * Holds the image uri, type, aspect ratio, layout slot and prediction that a crop view works from,
 * plus a shared starting value.
 */
package app.ui.compose

import app.core.ImageSelectionDefaults
import app.core.ImageType
import com.telvorix.alledor.domain.model.Prediction

data class CropViewState(
    val uri: String,
    val imageType: ImageType,
    val aspectRatio: Float,
    val layout: PredictionSlot,
    val prediction: Prediction
) {
    companion object {
        /**
         * The starting state uses a square aspect ratio of 1, with the named defaults for type,
         * layout and prediction.
         */
        val DEFAULT = CropViewState(
            uri = "",
            imageType = ImageSelectionDefaults,
            aspectRatio = 1f,
            layout = DefaultOnboardingLayout,
            prediction = Prediction.default
        )
    }
}
