package app.ui.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.ErrorState
import kotlinx.coroutines.launch

/**
 * Holds every app state source plus the error state and starts one lookup coroutine when its owner
 * is created.
 */
class AppLaunchObserver(
    val profileValidation: tb.F0_2,
    val currentPrediction: tb.F0_2,
    val currentPredictionListing: tb.F0_2,
    val deletedPrediction: tb.F0_2,
    val interstitialAdState: tb.F0_2,
    val authStatus: tb.F0_2,
    val currentRoute: tb.F0_2,
    val userProfile: tb.F0_2,
    val preferences: tb.F0_2,
    val rewardAdState: tb.F0_2,
    val lastReward: tb.F0_2,
    val appRemoteData: tb.F0_2,
    val styles: tb.F0_2,
    val models: tb.F0_2,
    val suggestions: tb.F0_2,
    val remoteConfig: tb.F0_2,
    val followStats: tb.F0_2,
    val diagnostics: tb.F0_2,
    val selnodexPaywalls: tb.F0_2,
    val notificationPermission: tb.F0_2,
    val inputValidation: tb.F0_2,
    val adViewData: tb.F0_2,
    val showPaywall: tb.F0_2,
    val houseAdViewData: tb.F0_2,
    val ephemeralData: tb.F0_2,
    val deviceInfo: tb.F0_2,
    val subscriptionStatus: tb.F0_2,
    val latestPredictionListing: tb.F0_2,
    val styleGroups: tb.F0_2,
    val modelHolders: tb.F0_2,
    val tags: tb.F0_2,
    val selectedProfile: tb.F0_2,
    val loraHolders: tb.F0_2,
    val uiStates: tb.F0_2,
    val selectedStyle: tb.F0_2,
    val selectedPredictions: tb.F0_2,
    val reportedPrediction: tb.F0_2,
    val postSignInActions: tb.F0_2,
    val imageSelection: tb.F0_2,
    val installedPackages: tb.F0_2,
    val appStateViewModel: ErrorState
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Only ON_CREATE starts the work, so it runs once per lifecycle; later events do nothing.
        if (event == Lifecycle.Event.ON_CREATE) {
            // The coroutine runs in the owner's lifecycle scope and is cancelled when that owner
            // is destroyed.
            source.lifecycleScope.launch(block = LookupPredictionContinuation(this, source, null))
        }
    }
}
