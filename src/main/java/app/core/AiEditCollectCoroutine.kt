package app.core

import app.ui.compose.AddPredictionEvent
import app.ui.compose.CropImageDestination
import app.ui.compose.Idle
import kotlinx.coroutines.CoroutineScope

class AiEditCollectCoroutine(
    private val owner: MainScreenObserver
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // The combined flows run only while navigation is on one of these three routes, and they
        // restart when the route changes.
        owner.navigationViewModel.stateFlow.launchInScope(
            list = listOf(
                AddPredictionEvent,
                Idle,
                CropImageDestination
            ),
            initializer = CombinedFlowsProvider(owner, 1)
        ).collect(ViewStateEmitter(owner, kind = 0))
    }
}
