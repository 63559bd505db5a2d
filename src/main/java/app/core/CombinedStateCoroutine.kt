/*
 * Builds a user state from five flows with ScreenDataBuilder.buildUserState. For each such state
 * it switches to a combination of the ad, device and prediction flows, mapped by ScreenStateMapper
 * and sent to a ViewStateEmitter.
 */
package app.core

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

suspend fun MainScreenObserver.collectCombinedState() {
    (
        combine(
            currentUser,
            remoteConfigViewModel.rawConfig,
            preferencesViewModel.userPreferencesState,
            subscriptionStatusViewModel.subscriptionStatus,
            profileViewModel.profileState,
            ScreenDataBuilder(this)::buildUserState,
        )
    ).transformLatest { (nsfwAllowed, user, status) ->
        // The NSFW view follows the ad state, the device and the latest prediction for this user.
        emitAll(combine(adViewModel.uiStateFlow, deviceViewModel.deviceInfo, predictionViewModel.listingFlow, ScreenStateMapper(this@collectCombinedState, nsfwAllowed, status, user)::map))
    }.collect(ViewStateEmitter(this, 13))
}
