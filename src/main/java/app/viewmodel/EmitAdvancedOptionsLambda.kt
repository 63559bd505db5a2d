/*
 * A suspending function object that, when invoked, emits its stored update on the view model's
 * errorEvents. The scope argument is unused.
 */
package app.viewmodel

import com.telvorix.alledor.domain.logic.AdvancedOptionsUpdate
import kotlinx.coroutines.CoroutineScope

/** Emits [update] to the view model's errorEvents */
class EmitAdvancedOptionsLambda(
    private val viewModel: AlleDorViewModel,
    private val update: AdvancedOptionsUpdate
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorEvents.emit(update)
    }
}
