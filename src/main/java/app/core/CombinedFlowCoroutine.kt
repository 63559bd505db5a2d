package app.core

import kotlinx.coroutines.flow.combine

suspend fun MainScreenObserver.collectCombinedFlows() {
    val flow1 = feedSource.stateFlow
    val flow2 = purchaseSource.state
    val flow3 = userSource.stateFlow
    val flow4 = settingsSource.state
    val flow5 = creditsSource.state
    val flow6 = promptSource.state
    val uiStateCombiner = UiStateCombiner(this)
    // the six flows are combined in two groups of three, then the groups are combined
    val firstGroup = combine(flow1, flow2, flow3, TripleCombiner(4, null, 1))
    val secondGroup = combine(flow4, flow5, flow6, TripleCombiner(4, null, 2))
    val combiner = SessionInitCoroutine(uiStateCombiner, 2)
    val emitter = ViewStateEmitter(this, 20)
    val combineTransform = combiner
    // The two groups are merged and each combined state goes to the emitter.
    combine(firstGroup, secondGroup, combineTransform).collect(emitter)
}
