/*
 * Builds a completed copy of a prediction with a fresh id, taking url, init_image, model, editUrl
 * and parent from an untyped change map. Wherever a key is missing or null, the original
 * prediction's value is kept. The image size comes from the new url or, failing that, from the
 * prompt's width and height strings.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionChanges
import com.telvorix.alledor.domain.model.PredictionState
import com.telvorix.alledor.domain.model.PromptSize
import json.JsonAdapterFactory
import json.JsonParser
import json.JsonParserBuilder
import jsonutil.JsonUtil

class CopyPredictionUseCase {

    private val predictionIdUseCase = PredictionIdUseCase()
    private val getImageSizeUseCase = GetImageSizeUseCase()

    /**
     * A null string or any exception while parsing yields null, so copyPrediction keeps the
     * existing model_data instead of failing.
     */
    private fun getModel(model: String?): Model? {
        return try {
            model?.let {
                val builder = JsonParserBuilder(0)
                builder.add(JsonAdapterFactory(6))
                JsonParser(builder)
                    .adapter(Model::class.java, JsonUtil.NO_ANNOTATIONS, null)
                    .fromJson(it) as Model?
            }
        } catch (_: Exception) {
            null
        }
    }

    suspend fun copyPrediction(
        prediction: Prediction,
        predictionChanges: PredictionChanges
    ): Prediction {
        val changes = predictionChanges.changes
        // A missing key gives null, but a non-null value that is not a String makes the cast throw
        // ClassCastException.
        val url: String? = changes["url"] as String?
        val size = getImageSizeUseCase.getImageSize(url)
            ?: PromptSize(
                Integer.parseInt(prediction.prompt.width),
                Integer.parseInt(prediction.prompt.height)
            )
        // The prompt fallback size uses parseInt, which throws on non-numeric text; for width
        // "512" and height "768" the copy gets "512" and "768" back.
        val initImage: String? = changes["init_image"] as String?
        val model: Model? = getModel(changes["model"] as String?)
        val editUrl: String? = changes["editUrl"] as String?
        val parent: String? = changes["parent"] as String?
        val id = predictionIdUseCase.generateRandomId()
        // Apart from the new id and the fields set below, the copy keeps all of the source's
        // fields, and its state is always COMPLETE.
        return prediction.copy(
            prediction_state = PredictionState.COMPLETE,
            id = id,
            publicUrl = url ?: prediction.publicUrl,
            prompt = prediction.prompt.copy(
                width = size.width.toString(),
                height = size.height.toString(),
                init_image = initImage ?: prediction.prompt.init_image,
                model_data = model ?: prediction.prompt.model_data
            ),
            editUrl = editUrl ?: prediction.editUrl,
            parent = parent ?: prediction.parent
        )
    }
}
