/*
 * Routes values from three kinds of flow, chosen by kind, into prediction and UI state. Kind 0
 * takes an ImageSelection and either navigates to a drawing or picking screen or turns the shown
 * prediction's public URL into a prompt update. Kind 1 folds a list of PredictionUpdate into the
 * current prediction. Any other kind rebuilds the prediction listing from ApiBase items. Both
 * update paths look up model data by the prediction's model id in modelState, fall back to a
 * default ModelData, and pass the current prompt, the models and the model map to a use case.
 */
package app.core

import app.ui.compose.DrawImage
import app.ui.compose.SelectPredictionImageRoute
import app.ui.compose.StyleTemplateHolder
import app.viewmodel.Drawing
import app.viewmodel.ImagePickerSource
import app.viewmodel.PredictionSource
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class PredictionCollector(
    private val owner: PredictionScreenObserver,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * listingState is written before the listing goes to predictionUseCase and to
     * shareCompletedPrediction. predictionUseCase.first() suspends until that flow emits, and
     * throws NoSuchElementException if it completes empty.
     */
    suspend fun updateListing(items: List<ApiBase>) {
        with(owner) {
            // Throws ClassCastException if listingState holds anything but a PredictionListing.
            val old = predictionViewModel.listingState.value as PredictionListing
            // The match uses the old listing's prompt model id; if no model matches, a default
            // ModelData is used instead of failing.
            val modelData = uiStateViewModel.modelState.value.find {
                it.modelData.model.model_id == old.prediction.prompt.model_data.model_id
            }?.modelData ?: ModelData()
            val listing = listingUpdateUseCase.updatePredictionListing(
                old,
                items,
                modelData,
                uiStateViewModel.promptFlow.value,
                uiStateViewModel.modelState.value,
                uiStateViewModel.modelsMapState.value
            )
            predictionViewModel.listingState.value = listing
            val prediction = listing.prediction
            predictionUseCase.first().updatePredictionListing(listing)
            shareCompletedPrediction(prediction)
        }
    }

    /**
     * kind must match the flow this collector is attached to, because each branch casts value
     * without a check. A wrong type throws ClassCastException, and wrong list elements fail only
     * later, when they are read.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val imageSelection = value as ImageSelection
                with(owner) {
                    // The selection is stored in every case, including sources that match no
                    // branch below.
                    uiStateViewModel.imageSelectionState.value = imageSelection
                    when (imageSelection.imageSource) {
                        is Drawing -> navigationViewModel.navigate(DrawImage.INSTANCE)
                        PredictionSource -> {
                            // Only this branch reads detailFlow, which must hold a Prediction or
                            // the cast throws.
                            val prediction = predictionViewModel.detailFlow.value as Prediction
                            // ImageSelectionDefaults sets the init image, ControlnetDefaults sets
                            // an example image, and a Controlnet sets its preprocessor with the
                            // URL; any other type throws IllegalArgumentException.
                            when (val type = imageSelection.imageType) {
                                ImageSelectionDefaults -> onPromptUpdate(PromptUpdate.InitImage(prediction.publicUrl))
                                ControlnetDefaults -> onPromptUpdate(PromptUpdate.ExampleImage(prediction.publicUrl))
                                is Controlnet -> onPromptUpdate(
                                    PromptUpdate.Controlnet(
                                        type.preprocessor,
                                        prediction.publicUrl
                                    )
                                )

                                else -> throw IllegalArgumentException("Invalid image type")
                            }
                        }
                        // Sources other than these three fall to the else branch, which leaves
                        // only the stored selection.
                        ImagePickerSource -> navigationViewModel.navigate(SelectPredictionImageRoute.SELECT_PREDICTION_IMAGE)
                        else -> Unit
                    }
                }
            }
            1 -> {
                val items = value as List<PredictionUpdate>
                with(owner) {
                    // predictionFlow is read without a cast, and model data comes from the current
                    // prompt's model id, with the same default as updateListing.
                    val currentPrediction = predictionViewModel.predictionFlow.value
                    val modelData =
                        uiStateViewModel.modelState.value.find { it.modelData.model.model_id == currentPrediction.prompt.model_data.model_id }?.modelData
                            ?: ModelData()
                    // Unlike updateListing, this path only sets the prediction; nothing goes to
                    // predictionUseCase and nothing is shared.
                    predictionViewModel.setPrediction(
                        predictionUpdateUseCase.updatePrediction(
                            currentPrediction,
                            items,
                            modelData,
                            uiStateViewModel.promptFlow.value,
                            uiStateViewModel.modelState.value,
                            uiStateViewModel.modelsMapState.value
                        )
                    )
                }
            }
            else -> updateListing(value as List<ApiBase>)
        }
    }
}
