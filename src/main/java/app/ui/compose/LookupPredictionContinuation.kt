/*
 * Merges the many state flows exposed by an AppLaunchObserver into one stream of AppState
 * snapshots and hands each new one to an AppEventCollector. invoke runs the loop under the owner's
 * lifecycle, sources lists the flows whose changes trigger a snapshot, and snapshot reads their
 * current values into a copy of AppState.DEFAULT. The two lists must stay in step: a flow read in
 * snapshot but absent from sources would not cause a new snapshot when it alone changes.
 */
package app.ui.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.viewmodel.GuestStatus
import app.alledor.core.AppEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The coroutine AppLaunchObserver starts when its owner is created: while the owner is at least
 * created, every state source of [observer] is combined into one AppState, and each distinct
 * AppState is handed to the observer's appStateViewModel (AppEventCollector kind 9).
 */
class LookupPredictionContinuation(
    private val observer: AppLaunchObserver,
    private val owner: LifecycleOwner,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The block starts once the owner reaches CREATED and is cancelled only when it falls
        // below, that is on destroy, so the collection runs for the owner's whole life and this
        // call returns after destroy.
        owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // The values combine passes in are ignored; snapshot re-reads each flow's value
            // instead. distinctUntilChanged drops a snapshot equal to the previous one, so the
            // collector sees only real changes by AppState equality.
            combine(sources()) { snapshot() }
                .distinctUntilChanged()
                .collect(AppEventCollector(observer, 9))
        }
    }

    /**
     * Order here does not matter to snapshot, which reads each flow by name; the list only decides
     * which changes wake combine.
     */
    private fun sources() = with(observer) {
        listOf(
            profileValidation, currentPrediction, currentPredictionListing, deletedPrediction,
            interstitialAdState, authStatus, currentRoute, userProfile, preferences, rewardAdState,
            lastReward, appRemoteData, styles, models, suggestions, remoteConfig, followStats,
            diagnostics, selnodexPaywalls, notificationPermission, inputValidation, adViewData,
            showPaywall, houseAdViewData, ephemeralData, deviceInfo, subscriptionStatus,
            latestPredictionListing, styleGroups, modelHolders, tags, selectedProfile, loraHolders,
            uiStates, selectedStyle, selectedPredictions, reportedPrediction, postSignInActions,
            imageSelection, installedPackages,
        )
    }

    /**
     * Every source is a StateFlow, so the latest value of each is read when any of them changes.
     * Fields without a source (selected tags, app version) keep AppState.DEFAULT's values, and
     * the default prompt follows the remote config.
     */
    private fun snapshot(): AppState = with(observer) {
        // Two fields are derived: currentUser is the user inside authStatus, and
        // allowNotifications is true only when the permission equals GuestStatus.Granted, so any
        // other status reads as false.
        AppState.DEFAULT.copy(
            appRemoteData = appRemoteData.value,
            styles = styles.value,
            suggestions = suggestions.value,
            models = models.value,
            userPreferences = preferences.value,
            remoteConfig = remoteConfig.value,
            authStatus = authStatus.value,
            currentUser = authStatus.value.user,
            followStats = followStats.value,
            currentPrediction = currentPrediction.value,
            currentPredictionListing = currentPredictionListing.value,
            latestPredictionListing = latestPredictionListing.value,
            deletedPrediction = deletedPrediction.value,
            reportedPrediction = reportedPrediction.value,
            defaultPrompt = remoteConfig.value.defaultPrompt,
            profileValidation = profileValidation.value,
            selectedProfile = selectedProfile.value,
            currentRoute = currentRoute.value,
            userProfile = userProfile.value,
            ephemeralData = ephemeralData.value,
            selectedPredictions = selectedPredictions.value,
            adViewData = adViewData.value,
            showPaywall = showPaywall.value,
            interstitialAdState = interstitialAdState.value,
            rewardAdState = rewardAdState.value,
            lastReward = lastReward.value,
            selectedStyle = selectedStyle.value,
            diagnostics = diagnostics.value,
            imageSelection = imageSelection.value,
            selnodexPaywalls = selnodexPaywalls.value,
            allowNotifications = notificationPermission.value == GuestStatus.Granted,
            inputValidation = inputValidation.value,
            tags = tags.value,
            postSignInActions = postSignInActions.value,
            deviceInfo = deviceInfo.value,
            subscriptionStatus = subscriptionStatus.value,
            styleGroups = styleGroups.value,
            modelHolders = modelHolders.value,
            houseAdViewData = houseAdViewData.value,
            loraHolders = loraHolders.value,
            uiStates = uiStates.value,
            installedPackages = installedPackages.value,
        )
    }
}
