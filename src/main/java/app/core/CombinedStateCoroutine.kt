package app.core

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

suspend fun MainScreenObserver.collectCombinedState() {
    // Feed, user, credits, settings and prompt states rebuild the screen whenever any one emits.
    (
        combine(
            feedSource.stateFlow,
            userSource.stateFlow,
            creditsSource.state,
            settingsSource.state,
            promptSource.state,
            ScreenDataBuilder(this, null, 0),
        )
    ).transformLatest(SessionInitCoroutine(this)).collect(ViewStateEmitter(this, 13))
}
