/*
 * Invoking it emits the stored prediction update on the view model's navigationEvents, suspending
 * as long as that emit does. The passed scope is never used.
 */
package app.viewmodel

import com.telvorix.alledor.domain.logic.AddPredictionViewStateUpdate
import kotlinx.coroutines.CoroutineScope

/** Emits [update] to the view model's navigationEvents */
class EmitPredictionUpdateLambda(
    private val viewModel: AlleDorViewModel,
    private val update: AddPredictionViewStateUpdate
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationEvents.emit(update)
    }
}
