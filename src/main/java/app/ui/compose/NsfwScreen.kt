/*
 * Shows the flagged prediction's screen and wires its buttons: retry, keep and delete go through
 * PredictionActionRunnable with the numbers 0, 1 and 2, while unlock and report send prediction
 * actions straight to the handler.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telvorix.alledor.domain.logic.PredictionAction
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The screen of a prediction that came back flagged as NSFW: retry (delete and run it again),
 * keep it, delete it, unlock it or report it.
 */
@Composable
fun nsfwScreen(handler: PredictionHandler) {
    // The handler must be a BaseViewModels; any other handler makes this cast throw.
    val state = (handler as BaseViewModels).stateHolder
    // Remembering the mapped flow per state holder keeps recomposition from building a new flow
    // and restarting collection; distinctUntilChanged skips changes to unrelated state.
    val flow = remember(state) { state.map { it.nsfwViewState }.distinctUntilChanged() }
    val nsfwViewState = flow.collectAsState(state.value.nsfwViewState).value
    // The runnables are rebuilt when the handler or the view state changes, so each acts on the
    // prediction currently shown.
    val retry = remember(handler, nsfwViewState) { PredictionActionRunnable(handler, nsfwViewState, 0) }
    val keep = remember(handler, nsfwViewState) { PredictionActionRunnable(handler, nsfwViewState, 1) }
    val delete = remember(handler, nsfwViewState) { PredictionActionRunnable(handler, nsfwViewState, 2) }
    NsfwPredictionScreen(
        modifier = Modifier.fillMaxSize(),
        nsfwViewState = nsfwViewState,
        onRetry = { retry.invoke() },
        onKeepPrediction = { keep.invoke() },
        onDeletePrediction = { delete.invoke() },
        onClickDisabled = { handler.onPredictionAction(PredictionAction.ShowNSFW(nsfwViewState.prediction)) },
        onReport = { handler.onPredictionAction(PredictionAction.ReportImage(nsfwViewState.prediction)) },
    )
}
