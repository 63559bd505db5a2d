/*
 * After the first auth state arrives, reads two ids from positional values and dispatches them as
 * a ViewState.
 */
package app.core

import app.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PredictionNavigateCollector(
    private val authViewModel: AuthViewModel,
    private val values: List<String>,
    private val actionHandler: AppActionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        authViewModel.authState.first()
        // values needs at least four entries; these indices are 2 and 3, one lower than in
        // PredictionChangesUpdater.
        val authId = values[2]
        val predictionActionId = values[3]
        val predictionId2 = ViewState(authId, predictionActionId)
        actionHandler.dispatch(predictionId2)
    }
}
