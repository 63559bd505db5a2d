/*
 * Chooses which action controls a prediction row shows. Mode 0 shows a single action button, but
 * only while the prediction lacks a public URL or an id. Any other mode shows visibility controls,
 * and only to the listing's owner.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun PredictionRowContent(predictionsContent: Int, state: ViewPredictionViewState, onAction: (Any) -> Unit) {
    when (predictionsContent) {
        0 -> {
            val predictionListing = state.predictionListing
            if (predictionListing.prediction.publicUrl.isEmpty() ||
                predictionListing.prediction.id.isEmpty()
            ) {
                ProfileComposables.ActionButton(
                    remember(onAction, state) {
                        PredictionActionInvoker2(6, onAction, state)
                    }
                )
            }
        }

        else -> {
            val predictionListing = state.predictionListing
            if (predictionListing.userProfile.id == state.currentUser.id) {
                // This remember has no key, so the listing's private flag sets the initial value
                // once; afterwards the same state object is shared with both toggles.
                val checked = remember { mutableStateOf(!predictionListing.`private`) }
                // Publish and delete both use VisibilityToggle, with codes 0 and 1; the visibility
                // callback reuses the invoker with code 5.
                PredictionScreens2.renderVisibilityControls(
                    isVisible = checked.value,
                    showPublishButton = predictionListing.prediction.published,
                    onPublish = remember(onAction, state) { VisibilityToggle(onAction, state, checked, 0) },
                    onDelete = remember(onAction, state) { VisibilityToggle(onAction, state, checked, 1) },
                    onVisibility = remember(onAction, state) { PredictionActionInvoker2(5, onAction, state) }
                )
            }
        }
    }
}
