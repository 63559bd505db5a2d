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
    val profileValidation: kotlinx.coroutines.flow.StateFlow,
    val currentPrediction: kotlinx.coroutines.flow.StateFlow,
    val currentPredictionListing: kotlinx.coroutines.flow.StateFlow,
    val deletedPrediction: kotlinx.coroutines.flow.StateFlow,
    val interstitialAdState: kotlinx.coroutines.flow.StateFlow,
    val authStatus: kotlinx.coroutines.flow.StateFlow,
    val currentRoute: kotlinx.coroutines.flow.StateFlow,
    val userProfile: kotlinx.coroutines.flow.StateFlow,
    val preferences: kotlinx.coroutines.flow.StateFlow,
    val rewardAdState: kotlinx.coroutines.flow.StateFlow,
    val lastReward: kotlinx.coroutines.flow.StateFlow,
    val appRemoteData: kotlinx.coroutines.flow.StateFlow,
    val styles: kotlinx.coroutines.flow.StateFlow,
    val models: kotlinx.coroutines.flow.StateFlow,
    val suggestions: kotlinx.coroutines.flow.StateFlow,
    val remoteConfig: kotlinx.coroutines.flow.StateFlow,
    val followStats: kotlinx.coroutines.flow.StateFlow,
    val diagnostics: kotlinx.coroutines.flow.StateFlow,
    val selnodexPaywalls: kotlinx.coroutines.flow.StateFlow,
    val notificationPermission: kotlinx.coroutines.flow.StateFlow,
    val inputValidation: kotlinx.coroutines.flow.StateFlow,
    val adViewData: kotlinx.coroutines.flow.StateFlow,
    val showPaywall: kotlinx.coroutines.flow.StateFlow,
    val houseAdViewData: kotlinx.coroutines.flow.StateFlow,
    val ephemeralData: kotlinx.coroutines.flow.StateFlow,
    val deviceInfo: kotlinx.coroutines.flow.StateFlow,
    val subscriptionStatus: kotlinx.coroutines.flow.StateFlow,
    val latestPredictionListing: kotlinx.coroutines.flow.StateFlow,
    val styleGroups: kotlinx.coroutines.flow.StateFlow,
    val modelHolders: kotlinx.coroutines.flow.StateFlow,
    val tags: kotlinx.coroutines.flow.StateFlow,
    val selectedProfile: kotlinx.coroutines.flow.StateFlow,
    val loraHolders: kotlinx.coroutines.flow.StateFlow,
    val uiStates: kotlinx.coroutines.flow.StateFlow,
    val selectedStyle: kotlinx.coroutines.flow.StateFlow,
    val selectedPredictions: kotlinx.coroutines.flow.StateFlow,
    val reportedPrediction: kotlinx.coroutines.flow.StateFlow,
    val postSignInActions: kotlinx.coroutines.flow.StateFlow,
    val imageSelection: kotlinx.coroutines.flow.StateFlow,
    val installedPackages: kotlinx.coroutines.flow.StateFlow,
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
