/*
 * While the navigation state is on the add-prediction, edit-prediction or crop-image route,
 * collects the flow the provider builds and hands each value to a view-state emitter; leaving
 * those routes stops that collection.
 */
package app.core

import app.ui.compose.AddPredictionEvent
import app.ui.compose.CropImage
import app.ui.compose.EditPredictionRoute
import kotlinx.coroutines.CoroutineScope

class AiEditCollectCoroutine(
    private val owner: MainScreenObserver
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        owner.navigationViewModel.stateFlow.launchInScope(
            list = listOf(
                AddPredictionEvent.INSTANCE,
                EditPredictionRoute.INSTANCE,
                CropImage.INSTANCE
            ),
            initializer = CombinedFlowsProvider(owner, 1)
        ).collect(ViewStateEmitter(owner, 0))
    }
}
