/*
 * Shows the report and follow actions for one prediction listing, together with their dialogs. Two
 * remembered flags control visibility: the confirm-report dialog and the follow-request dialog
 * each open when the matching action in reportPredictionSection sets its flag, and close when
 * dismissed. Confirming a report runs an ActionHandler that is given the confirm flag along with
 * the callbacks.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.lambda.LambdaDispatcher
import com.telvorix.alledor.R as DesignSystemR
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.UserProfile

@Composable
fun predictionListing(
    onPredictionAction: (PredictionListing) -> Unit,
    userProfile: UserProfile,
    onFollowRequest: (followUid: String) -> Unit,
    predictionListing: PredictionListing,
    onReported: (PredictionListing) -> Unit,
) {
    val showConfirmDialog = remember { mutableStateOf(false) }
    val showFollowRequest = remember { mutableStateOf(false) }
    // Keyed on every value it captures, so the same handler survives recompositions until one of
    // them changes.
    val confirmReport: () -> Unit = remember(onPredictionAction, predictionListing, userProfile, onReported) {
        ActionHandler(
            onPredictionAction,
            predictionListing,
            userProfile,
            onReported,
            showConfirmDialog,
        )
    }

    ConfirmDialog(
        showConfirmDialog.value,
        confirmReport,
        { showConfirmDialog.value = false },
        { Text(stringResource(DesignSystemR.string.report_confirmation)) },
        { Text(stringResource(DesignSystemR.string.report)) },
    )

    showFollowRequestDialog(
        showFollowRequest.value,
        onFollowRequest,
        { showFollowRequest.value = false },
        userProfile,
        {
            Text(
                stringResource(
                    DesignSystemR.string.follow_request_message,
                ),
            )
        },
    )

    reportPredictionSection(
        onReport = { showConfirmDialog.value = true },
        onFollow = remember(onPredictionAction, userProfile, onReported) {
            LambdaDispatcher(onPredictionAction, userProfile, onReported, 17)
        },
        onFollowRequest = { showFollowRequest.value = true },
        btnLabel = predictionListing,
    )
}
