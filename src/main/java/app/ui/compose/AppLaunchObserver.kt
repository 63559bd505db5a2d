/*
 * Bundles the app's observable state streams and an error-state holder into one lifecycle
 * observer, and starts a coroutine when its lifecycle owner is created. The observer has to be
 * registered on a LifecycleOwner. On ON_CREATE it launches LookupPredictionContinuation in that
 * owner's lifecycleScope, passing itself and the owner, so the block can reach the streams through
 * the public properties here. Because the coroutine lives in lifecycleScope, it is cancelled when
 * the owner's lifecycle is destroyed.
 */
package app.ui.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.AppAction
import app.viewmodel.ErrorState
import app.viewmodel.GuestStatus
import app.viewmodel.InterstitialAdState
import app.viewmodel.NotificationState
import app.viewmodel.PaywallState
import app.viewmodel.PremiumState
import app.viewmodel.UiStates
import ads.HouseAdViewData
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.model.AppRemoteData
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.InputValidation
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.Suggestion
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.StyleGroup
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.Tag
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * Every constructor parameter is a read-only public property. The class keeps no mutable state of
 * its own and collects none of the flows itself, so any reading happens through the instance
 * handed to the launched block. A StateFlow always holds a current value, so a reader gets one at
 * once, though for notificationPermission that value may be null.
 */
class AppLaunchObserver(
    val profileValidation: kotlinx.coroutines.flow.StateFlow<ProfileValidation>,
    val currentPrediction: kotlinx.coroutines.flow.StateFlow<Prediction>,
    val currentPredictionListing: kotlinx.coroutines.flow.StateFlow<PredictionListing>,
    val deletedPrediction: kotlinx.coroutines.flow.StateFlow<Prediction>,
    val interstitialAdState: kotlinx.coroutines.flow.StateFlow<InterstitialAdState>,
    val authStatus: kotlinx.coroutines.flow.StateFlow<AuthStatus>,
    val currentRoute: kotlinx.coroutines.flow.StateFlow<ScreenRoute>,
    val userProfile: kotlinx.coroutines.flow.StateFlow<UserProfile>,
    val preferences: kotlinx.coroutines.flow.StateFlow<UserPreferences>,
    val rewardAdState: kotlinx.coroutines.flow.StateFlow<NotificationState>,
    val lastReward: kotlinx.coroutines.flow.StateFlow<PremiumState>,
    val appRemoteData: kotlinx.coroutines.flow.StateFlow<AppRemoteData>,
    val styles: kotlinx.coroutines.flow.StateFlow<List<StyleTemplate>>,
    val models: kotlinx.coroutines.flow.StateFlow<List<ModelData>>,
    val suggestions: kotlinx.coroutines.flow.StateFlow<List<Suggestion>>,
    val remoteConfig: kotlinx.coroutines.flow.StateFlow<RemoteConfig>,
    val followStats: kotlinx.coroutines.flow.StateFlow<FollowStats>,
    val diagnostics: kotlinx.coroutines.flow.StateFlow<DiagnosticsState>,
    val selnodexPaywalls: kotlinx.coroutines.flow.StateFlow<List<PaywallHolder>>,
    val notificationPermission: kotlinx.coroutines.flow.StateFlow<GuestStatus?>,
    val inputValidation: kotlinx.coroutines.flow.StateFlow<InputValidation>,
    val adViewData: kotlinx.coroutines.flow.StateFlow<AdViewData>,
    val showPaywall: kotlinx.coroutines.flow.StateFlow<PaywallState>,
    val houseAdViewData: kotlinx.coroutines.flow.StateFlow<HouseAdViewData>,
    val ephemeralData: kotlinx.coroutines.flow.StateFlow<Map<String, Any>>,
    val deviceInfo: kotlinx.coroutines.flow.StateFlow<DeviceInfo>,
    val subscriptionStatus: kotlinx.coroutines.flow.StateFlow<SubscriptionStatus>,
    val latestPredictionListing: kotlinx.coroutines.flow.StateFlow<PredictionListing>,
    val styleGroups: kotlinx.coroutines.flow.StateFlow<ImmutableList<StyleGroup>>,
    val modelHolders: kotlinx.coroutines.flow.StateFlow<ImmutableList<ModelHolder>>,
    val tags: kotlinx.coroutines.flow.StateFlow<ImmutableList<Tag>>,
    val selectedProfile: kotlinx.coroutines.flow.StateFlow<UserProfile>,
    val loraHolders: kotlinx.coroutines.flow.StateFlow<ImmutableList<LoraHolder>>,
    val uiStates: kotlinx.coroutines.flow.StateFlow<UiStates>,
    val selectedStyle: kotlinx.coroutines.flow.StateFlow<StyleTemplate>,
    val selectedPredictions: kotlinx.coroutines.flow.StateFlow<Map<String, Prediction>>,
    val reportedPrediction: kotlinx.coroutines.flow.StateFlow<Prediction>,
    val postSignInActions: kotlinx.coroutines.flow.StateFlow<List<AppAction>>,
    val imageSelection: kotlinx.coroutines.flow.StateFlow<ImageSelection>,
    val installedPackages: kotlinx.coroutines.flow.StateFlow<List<String>>,
    val appStateViewModel: ErrorState
) : LifecycleEventObserver {
    // The Lifecycle calls this for each event. An observer added after the owner is already
    // created still receives ON_CREATE, because the Lifecycle replays events up to its current
    // state for a new observer.
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Only ON_CREATE starts work. ON_START, ON_RESUME and later events pass through with no
        // effect, so returning to the foreground does not launch the coroutine again.
        if (event == Lifecycle.Event.ON_CREATE) {
            // The block is built from this observer and the owner, so it runs against this set of
            // flows in a scope whose cancellation follows the owner. The returned Job is not kept,
            // so it cannot be cancelled from here.
            source.lifecycleScope.launch(block = LookupPredictionContinuation(this, source))
        }
    }
}
