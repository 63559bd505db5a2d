/*
 * Gathers the app's UI state into one data class: remote data and config, the user and auth
 * status, predictions and their listings, the current route, ads, paywalls and subscription,
 * style, model and tag catalogues, notifications, and device details. Every property is a val, so
 * a changed state means a new instance. Being a data class, copy(...) builds that instance from an
 * existing one, and equals and hashCode cover all constructor parameters, appVersion included.
 * Only appVersion has a constructor default, so any other construction must pass every remaining
 * parameter explicitly. The companion's DEFAULT supplies a complete starting value to build from.
 */
package app.ui.compose

import ads.HouseAdViewData
import app.core.AppAction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.viewmodel.InterstitialAdState
import app.viewmodel.NotificationState
import app.viewmodel.PremiumState
import app.viewmodel.UiStates
import app.viewmodel.PaywallState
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
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.StyleGroup
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.Tag
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats

/** Immutable snapshot of the app's UI state. */
data class AppState(
    val appRemoteData: AppRemoteData,
    val styles: List<StyleTemplate>,
    val suggestions: List<Suggestion>,
    val models: List<ModelData>,
    val userPreferences: UserPreferences,
    val remoteConfig: RemoteConfig,
    val authStatus: AuthStatus,
    val currentUser: User,
    val followStats: FollowStats,
    val currentPrediction: Prediction,
    val currentPredictionListing: PredictionListing,
    val latestPredictionListing: PredictionListing,
    val deletedPrediction: Prediction,
    val reportedPrediction: Prediction,
    val defaultPrompt: Prompt,
    val profileValidation: ProfileValidation,
    val selectedProfile: UserProfile,
    val currentRoute: ScreenRoute,
    val userProfile: UserProfile,
    val ephemeralData: Map<String, Any>,
    val selectedPredictions: Map<String, Prediction>,
    val adViewData: AdViewData,
    val showPaywall: PaywallState,
    val interstitialAdState: InterstitialAdState,
    val rewardAdState: NotificationState,
    val lastReward: PremiumState,
    val selectedStyle: StyleTemplate,
    val diagnostics: DiagnosticsState,
    val imageSelection: ImageSelection,
    val selnodexPaywalls: List<PaywallHolder>,
    val allowNotifications: Boolean,
    val inputValidation: InputValidation,
    val selectedTags: List<String>,
    val tags: ImmutableList<Tag>,
    val postSignInActions: List<AppAction>,
    val deviceInfo: DeviceInfo,
    val appVersion: Int = 100880,
    val subscriptionStatus: SubscriptionStatus,
    val styleGroups: ImmutableList<StyleGroup>,
    val modelHolders: ImmutableList<ModelHolder>,
    val houseAdViewData: HouseAdViewData,
    val loraHolders: ImmutableList<LoraHolder>,
    val uiStates: UiStates,
    val installedPackages: List<String>,
) {

    // DEFAULT is created once, when the companion is first initialized, and that single instance
    // is then shared by every reader. Fields typed List or Map start from emptyList() or
    // emptyMap(), while the four ImmutableList fields use persistentListOf() to match their
    // declared type. Named constants fill several other fields, such as AuthStatus.INITIAL,
    // User.NONE, InterstitialAdState.DEFAULT and AddPredictionEvent.INSTANCE as the starting
    // route. diagnostics gets five false flags, and allowNotifications starts false. appVersion is
    // not passed, so DEFAULT carries the constructor's default value for it.
    companion object {
        // The default prompt is taken from the same remote config instance that the state holds.
        val DEFAULT: AppState = RemoteConfig().let { remoteConfig ->
            AppState(
                appRemoteData = AppRemoteData(),
                styles = emptyList(),
                suggestions = emptyList(),
                models = emptyList(),
                userPreferences = UserPreferences(),
                remoteConfig = remoteConfig,
                authStatus = AuthStatus.INITIAL,
                currentUser = User.NONE,
                followStats = FollowStats(),
                currentPrediction = Prediction(),
                currentPredictionListing = PredictionListing(),
                latestPredictionListing = PredictionListing(),
                deletedPrediction = Prediction(),
                reportedPrediction = Prediction(),
                defaultPrompt = remoteConfig.defaultPrompt,
                profileValidation = ProfileValidation(),
                selectedProfile = UserProfile(),
                currentRoute = AddPredictionEvent.INSTANCE,
                userProfile = UserProfile(),
                ephemeralData = emptyMap(),
                selectedPredictions = emptyMap(),
                adViewData = AdViewData(),
                showPaywall = PaywallState(),
                interstitialAdState = InterstitialAdState.DEFAULT,
                rewardAdState = NotificationState.DEFAULT,
                lastReward = PremiumState(),
                selectedStyle = StyleTemplate(),
                diagnostics = DiagnosticsState(false, false, false, false, false),
                imageSelection = ImageSelection.Default,
                selnodexPaywalls = emptyList(),
                allowNotifications = false,
                inputValidation = InputValidation(),
                selectedTags = emptyList(),
                tags = persistentListOf(),
                postSignInActions = emptyList(),
                deviceInfo = DeviceInfo(),
                subscriptionStatus = SubscriptionStatus(),
                styleGroups = persistentListOf(),
                modelHolders = persistentListOf(),
                houseAdViewData = HouseAdViewData.EMPTY,
                loraHolders = persistentListOf(),
                uiStates = UiStates.DEFAULT,
                installedPackages = emptyList(),
            )
        }
    }
}
