package app.ui.compose

import androidx.compose.runtime.MutableState
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.UserProfile

/**
 * Reports the prediction of [listing] on behalf of [profile], then calls [onDismiss] with `true`
 * and closes the dialog held by [dismissDialog].
 */
class ActionHandler(
    val onAction: (PredictionAction) -> Unit,
    val listing: PredictionListing,
    val profile: UserProfile,
    val onDismiss: (Boolean) -> Unit,
    val dismissDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * Order matters: the report is sent first, then onDismiss(true) runs, and the dialog flag is
     * cleared last.
     */
    override fun invoke() {
        onAction(PredictionAction.Report(listing.prediction, profile.id))
        onDismiss(true)
        dismissDialog.value = false
    }
}
