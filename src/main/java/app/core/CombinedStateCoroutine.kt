package app.core

import kotlinx.coroutines.flow.combine

suspend fun HomeViewModel.collectCombinedState() {
    // Feed, user, credits, settings and prompt states rebuild the screen whenever any one emits.
    tb.u_2.E(
        combine(
            feedSource.stateFlow,
            userSource.stateFlow,
            creditsSource.state,
            settingsSource.state,
            promptSource.state,
            ScreenDataBuilder(this, null, 0),
        ),
        SessionInitCoroutine(this),
    ).collect(ViewStateEmitter(this, 13))
}
