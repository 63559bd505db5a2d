/*
 * Emits an action from a launched coroutine, so callers need not suspend.
 */
package app.viewmodel

import com.telvorix.alledor.domain.logic.PredictionAction
import kotlinx.coroutines.launch

fun PredictionViewModel.emitAction(action: PredictionAction) = launch {
    listEvents.emit(action)
}
