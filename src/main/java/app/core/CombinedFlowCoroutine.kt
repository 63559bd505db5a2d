/*
 * Merges six state flows (current user, ephemeral values, raw remote config, subscription status,
 * preferences and profile) into one stream of screen states, which a ViewStateEmitter collects.
 * Each emission passes the six latest values to UiStateCombiner.combine. Nothing is emitted until
 * every source has produced at least one value.
 */
package app.core

import kotlinx.coroutines.flow.combine

suspend fun MainScreenObserver.collectCombinedFlows() {
    val flow1 = currentUser
    val flow2 = ephemeralDataViewModel.values
    val flow3 = remoteConfigViewModel.rawConfig
    val flow4 = subscriptionStatusViewModel.subscriptionStatus
    val flow5 = preferencesViewModel.userPreferencesState
    val flow6 = profileViewModel.profileState
    val uiStateCombiner = UiStateCombiner(this)
    // the six flows are combined in two groups of three, then the groups are combined
    val firstGroup = combine(flow1, flow2, flow3, ::Triple)
    val secondGroup = combine(flow4, flow5, flow6, ::Triple)
    val emitter = ViewStateEmitter(this, 20)
    // Triples keep their order, so the combiner's first three arguments come from the first group
    // and its last three from the second.
    combine(firstGroup, secondGroup) { d, profileData ->
        uiStateCombiner.combine(d.first, d.second, d.third, profileData.first, profileData.second, profileData.third)
    }.collect(emitter)
}
