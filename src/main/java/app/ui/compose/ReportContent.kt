/*
 * Shows a scrollable sheet where the user ticks any of a fixed set of report reasons, may type an
 * extra reason, and then sends one combined string. ReportSheet owns the selection and the typed
 * text as remembered state. reasonsSection only draws the checkboxes and the text field and
 * reports changes back through callbacks. reportScreen reads the reported listing from the view
 * model state and passes it along with the sent string.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.PredictionListing

@Composable
fun ReportSheet(onSendReport: (String) -> Unit) {
    val padding = 32.dp
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(padding)
    ) {
        Text(stringResource(R.string.why_are_you_reporting), style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(id = R.string.select_all_that_apply), style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(padding))
        // Selections are stored as these label strings, not as indexes, and membership is tested
        // by string equality.
        val reportReasons = listOf(
            stringResource(id = R.string.no_reason_report),
            stringResource(id = R.string.fetish_content),
            stringResource(id = R.string.gratuitous_sexual_content),
            stringResource(id = R.string.nsfw_content),
            stringResource(id = R.string.obscene),
            stringResource(id = R.string.sexist_content),
            stringResource(id = R.string.violent_content),
        )
        // Both values survive recomposition through remember and reset when the sheet leaves
        // composition.
        var selectedReasons by remember { mutableStateOf(listOf<String>()) }
        var otherReasonText by remember { mutableStateOf("") }
        // A label is added only when its checkbox turns checked, which can happen only while it is
        // absent, so the list holds no duplicates. The minus operator removes the label again.
        reasonsSection(
            reportReasons,
            selectedReasons,
            onReasonSelected = {
                selectedReasons = selectedReasons + it
            },
            onReasonRemoved = {
                selectedReasons = selectedReasons - it
            },
            otherReasonText,
            onUpdateComment = {
                otherReasonText = it
            }
        )
        Spacer(Modifier.height(padding))
        // The button is always enabled. Reasons are joined with ", " and the typed text is
        // appended with no separator. For example, "Obscene" and "Violent" plus "spam" gives
        // "Obscene, Violentspam", and with nothing selected or typed the result is an empty
        // string.
        PrimaryButton(
            Modifier.fillMaxWidth(),
            enabled = true,
            onClick = {
                onSendReport(
                    selectedReasons
                        .joinToString(", ")
                        .plus(otherReasonText)
                )
            }
        ) {
            Text(stringResource(R.string.send))
        }
    }
}

@Composable
fun reasonsSection(
    reportReasons: List<String>,
    selectedReasons: List<String>,
    onReasonSelected: (String) -> Unit,
    onReasonRemoved: (String) -> Unit,
    comment: String,
    onUpdateComment: (String) -> Unit
) {
    for (reason in reportReasons) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checked state is derived from the caller's list, and each toggle only calls
            // back, leaving the storage to ReportSheet.
            Checkbox(
                checked = reason in selectedReasons,
                onCheckedChange = {
                    if (it) {
                        onReasonSelected(reason)
                    } else {
                        onReasonRemoved(reason)
                    }
                }
            )
            Text(reason, style = MaterialTheme.typography.bodySmall)
        }
    }
    Text(text = stringResource(R.string.other_reason_of_report), style = MaterialTheme.typography.bodySmall)
    TextField(
        value = comment,
        onValueChange = onUpdateComment,
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun reportScreen(feedState: BaseViewModels) {
    // The listing is mapped from the state holder, and the send lambda uses the value from the
    // latest composition.
    val predictionListing: PredictionListing =
        feedState.stateHolder.collectMappedWithLifecycle { state -> state.reportedPredictionListing }
    ReportSheet(onSendReport = { reason ->
        feedState.sendReportForViewedPrediction(reason, predictionListing)
    })
}
