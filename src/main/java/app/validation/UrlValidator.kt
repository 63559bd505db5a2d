package app.validation

import app.core.PredictionImagesValidator
import com.telvorix.alledor.domain.model.ImagesValidation
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.use_case.isValidUrl as isWebUrl

/**
 * Checks the image URLs that a prediction's prompt names (PredictionImagesValidator holds the
 * checks, which never suspend).
 */
class UrlValidator {
    /**
     * Calls the check body with a null continuation. This works only while the checks never
     * suspend and return their result directly.
     */
    fun validate(prediction: Prediction) =
        PredictionImagesValidator(this, prediction, null).invokeSuspend(Unit) as ImagesValidation

    companion object {
        /** A blank URL names no image; any other has to be a web address. */
        @JvmStatic
        fun isValidUrl(validator: UrlValidator, url: String?) = url.isNullOrBlank() || isWebUrl(url)
    }
}
