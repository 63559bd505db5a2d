/*
 * Maps a numeric kind to one action on an untyped input. Most kinds cast the input to UiState and
 * return one field or a nested prompt property, a few act on other types, and the rest return
 * Unit. As a (Any?) -> Any? function, one class serves as many selector lambdas, with kind
 * choosing which.
 */
package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ViewStateSelector(val kind: Int) : (Any?) -> Any?
{
    override fun invoke(input: Any?): Any?
    {
        // The type of input depends on kind
        return when(kind)
        {
            // Kind 0 reads no state: it calls onRemove on the wrapper and returns whatever that
            // returns.
            0 -> (input as SafeViewWrapper).onRemove()
            // Each branch casts with as, so an input of the wrong type for its kind throws at the
            // cast instead of returning null.
            1 -> (input as UiState).currentPrediction
            2 -> (input as UiState).showImagesButton
            3 -> (input as UiState).loginViewState
            4 -> (input as UiState).diagnostics
            5 -> Unit
            6 -> Unit
            7 -> (input as UiState).editBirthdayDialogState
            8 -> (input as UiState).currentUser.email
            9 -> (input as UiState).profileValidation.emailErrors
            10 -> (input as UiState).editProfileViewState
            11 -> (input as UiState).faqs
            12 -> (input as UiState).feedPredictionState
            13 -> (input as UiState).addPredictionState.imageListState.images
            // Kind 14 sets the semantics receiver's content description as a side effect and
            // returns Unit.
            14 -> {
                (input as SemanticsPropertyReceiver).contentDescription = "Image List"
                Unit
            }
            15 -> (input as HeaderItem2).headerId
            16 -> Unit
            17 -> (input as UiState).profileState
            18 -> (input as UiState).followStats
            19 -> (input as UiState).selectedProfile
            20 -> (input as UiState).currentPrediction.prompt.aspectRatio
            21 -> (input as UiState).currentPrediction.prompt.init_image
            22 -> (input as UiState).currentPrediction.prompt.mask_image
            23 -> (input as UiState).initImageValidation
            24 -> (input as UiState).currentPrediction.prompt.ip_adapter
            25 -> (input as UiState).currentPrediction.prompt.model_data.ip_adapter
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
