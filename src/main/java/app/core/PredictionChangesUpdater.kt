/*
 * Waits for the first auth state, then builds a PredictionChanges map from positional values and
 * dispatches it as an UpdatePredictionAppAction.
 */
package app.core

import com.telvorix.alledor.domain.model.PredictionChanges
import app.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PredictionChangesUpdater(
    private val authViewModel: AuthViewModel,
    private val values: List<String>,
    private val actionHandler: AppActionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result is discarded; the call only suspends until authState emits once.
        authViewModel.authState.first()
        // values needs at least seven entries because indices 3 to 6 are read; a shorter list
        // throws IndexOutOfBoundsException.
        val authId = values[3]
        val predictionActionId = values[4]
        val photoUri = values[5]
        val url = values[6]
        val predictionChanges = PredictionChanges(
            mapOf(
                Pair("url", kotlin.jvm.internal.k.w(url)),
                Pair("parent", (authId + "/" + predictionActionId)),
                Pair("editUrl", kotlin.jvm.internal.k.w(photoUri))
            )
        )
        val action = UpdatePredictionAppAction(authId, predictionActionId, predictionChanges)
        actionHandler.dispatch(action)
    }
}
