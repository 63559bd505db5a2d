/*
 * Building blocks of the prediction screen: action buttons, the AI edit menu, a status line, the
 * author header, the prompt and report dialogs, a logo bar and a sign-in card. Most read
 * LandingPageState to decide what to show and turn taps into PredictionHandler calls such as
 * onPredictionAction or onProfileView. The AI menu shares a MutableState of the selected edit
 * action with its caller, so the highlight lasts as long as the caller keeps that state. The
 * dialogs compose only while their show flag is true and rely on the caller to clear it in
 * onDismiss.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.AIEditAction

/**
 * Edit opens the shown prediction under its author's id; Publish publishes it under the current
 * user's id. Each button shows only when the state allows it.
 */
@Composable
fun PredictionActionButtons(
    modifier: Modifier,
    state: LandingPageState,
    handler: PredictionHandler,
    selectedEditAction: MutableState<AIEditAction?>,
) {
    // Both buttons send this same prediction from the listing.
    val prediction = state.predictionListing.prediction
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        // Each button depends on its own flag in the state; when both flags are false the column
        // is empty.
        if (state.allowAiEdit) {
            // Edit passes the listing author's id (predictionListing.userProfile.id), not the
            // signed-in user's.
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = { handler.onPredictionAction(PredictionAction.Edit(state.predictionListing.userProfile.id, prediction)) }
            ) {
                Text(text = "Edit")
            }
        }
        if (state.allowPublish) {
            // Publish passes state.userProfile.id instead, so the two actions can carry different
            // user ids for the same prediction.
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { handler.onPredictionAction(PredictionAction.Publish(state.userProfile.id, prediction)) }
            ) {
                Text(text = "Publish")
            }
        }
    }
}

/**
 * One entry per AI edit menu item; a click records the selection and sends the AI edit for the
 * shown prediction.
 */
@Composable
fun AiMenu(
    modifier: Modifier,
    state: LandingPageState,
    handler: PredictionHandler,
    selectedEditAction: MutableState<AIEditAction?>,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        // filterIsInstance drops menu entries of any other type, so only AIEditAction items get a
        // button. An empty list leaves the column empty.
        state.aiEditMenuItems.filterIsInstance<AIEditAction>().forEach { action ->
            TextButton(onClick = {
                selectedEditAction.value = action
                handler.onPredictionAction(PredictionAction.AIEdit(state.predictionListing.prediction, action))
            }) {
                // The label is the action's toString. The entry equal to the stored selection is
                // bold, and because the click stores the selection before calling the handler, the
                // highlight moves as soon as an entry is tapped.
                Text(
                    text = action.toString(),
                    fontWeight = if (selectedEditAction.value == action) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}

/**
 * Shows state.statusMessage as body text within the given modifier.
 */
@Composable
fun PredictionMessage(
    modifier: Modifier,
    state: LandingPageState,
    handler: PredictionHandler,
    selectedEditAction: MutableState<AIEditAction?>,
) {
    Text(text = state.statusMessage, modifier = modifier, style = MaterialTheme.typography.bodyMedium)
}

/** The listed prediction's author; a click opens that profile. */
@Composable
fun PredictionHeader(state: LandingPageState, handler: PredictionHandler) {
    // The tap passes the listing's author profile, not the signed-in user's, to onProfileView.
    TextButton(onClick = { handler.onProfileView(state.predictionListing.userProfile) }) {
        ProfileDisplayName(state.predictionListing.userProfile)
    }
}

/** The full prompt text, which PromptText cuts to three lines. */
@Composable
fun PromptDialog(
    show: Boolean,
    state: LandingPageState,
    handler: PredictionHandler,
    onDismiss: () -> Unit,
) {
    // Nothing is composed while show is false. The dialog goes away only when the caller clears
    // show in onDismiss, which both the OK button and an outside tap call.
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.ok)) }
            },
            text = { Text(text = state.predictionListing.prediction.prompt.prompt) }
        )
    }
}

/** Asks before reporting; confirming reports and closes, cancelling only closes. */
@Composable
fun ReportImageDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    onReport: () -> Unit,
) {
    // Hidden unless show is true. An outside tap and Cancel both just call onDismiss.
    if (show) {
        // Confirm calls onReport before onDismiss, so the report is requested before the caller
        // hides the dialog.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    onReport()
                    onDismiss()
                }) { Text(text = stringResource(R.string.report)) }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.cancel)) }
            },
            title = { Text(text = "Report image") }
        )
    }
}

/**
 * Bar with a 40 dp app icon, an 8 dp gap and the app name in titleLarge, padded 16 dp. The icon's
 * null description leaves only the name to accessibility services.
 */
@Composable
fun AlleDorLogoTopAppBar() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.ic_app_icon), null, Modifier.size(40.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
    }
}

/**
 * Takes no parameters and sets no click handler, so on its own it only displays the Google logo
 * beside the sign-in label.
 */
@Composable
fun GoogleSignInCard() {
    Card(modifier = Modifier.padding(16.dp)) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.google_g_logo), null, Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = stringResource(R.string.login_with_google), style = MaterialTheme.typography.labelMedium)
        }
    }
}
