/*
 * Holds suspend lambdas shaped as two-argument combine transforms, each merging one incoming value
 * with another into a derived value or an updated AppState or UiStates. Most AppState reducers
 * compare the incoming value with the matching field and copy the state only when they differ;
 * otherwise they return the very same object. Chaining them folds many sources into one AppState
 * without making new objects for repeated values. The other lambdas build pairs, a subscription
 * status, a use case instance, or templates enriched with model data, and none keeps state between
 * calls.
 */
package app.core

import app.ui.compose.AdViewData
import app.ui.compose.AppState
import app.ui.compose.DiagnosticsState
import app.ui.compose.ScreenRoute
import app.viewmodel.PaywallState
import app.ui.compose.ViewPredictionViewState
import app.viewmodel.GuestStatus
import app.viewmodel.InterstitialAdState
import app.viewmodel.NotificationState
import app.viewmodel.PremiumState
import app.viewmodel.UiStates
import ads.HouseAdViewData
import com.google.firebase.messaging.FirebaseMessaging
import com.telvorix.alledor.domain.logic.FeedRequest
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.model.AppRemoteData
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.InputValidation
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.PersonalFeedState
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.isPremiumOrGrace
import com.telvorix.alledor.domain.use_case.FcmTokenUseCase
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats

/**
 * Combine functions used to merge flows into AppState, UiStates and derived values.
 */
object StateCombiner {

    // The profile is only relevant for feeds that belong to a profile.
    val profileForFeed: suspend (FeedRequest, UserProfile) -> UserProfile? = { request, profile ->
        if (request is FeedRequest.PersonalProfile || request is FeedRequest.Private
            || request is FeedRequest.Published
        ) profile else null
    }

    /**
     * Both halves of the pair are typed String?, so the result can carry an absent id for the
     * profile, the user or both.
     */
    val profileAndUserIds: suspend (UserProfile, User) -> Pair<String?, String?> = { profile, user ->
        Pair(profile.id, user.id)
    }

    /**
     * From the whole RemoteConfig only maxMemoryPercent travels with the route, so other config
     * changes still emit a pair but with the same percent.
     */
    val routeWithMemoryPercent: suspend (ScreenRoute, RemoteConfig) -> Pair<ScreenRoute, Int> = { route, config ->
        Pair(route, config.maxMemoryPercent)
    }

    /**
     * Both values pass through as they arrived; nothing is filtered or compared here.
     */
    val routeWithProfileValidation: suspend (ScreenRoute, ProfileValidation) -> Pair<ScreenRoute, ProfileValidation> =
        { route, validation -> Pair(route, validation) }

    /**
     * A fresh FcmTokenUseCase is constructed on every call, so each new messaging or datasource
     * value gives a new instance and nothing is cached.
     */
    val fcmTokenUseCase: suspend (FirebaseMessaging, FirebaseDatasource) -> FcmTokenUseCase = { messaging, datasource ->
        FcmTokenUseCase(messaging, datasource)
    }

    // Treat as subscribed if backend entitlement is active; grace state comes from the preferences.
    val subscriptionStatus: suspend (User, UserPreferences) -> SubscriptionStatus = { user, preferences ->
        val subscribed = user.isPremium || user.token.isSubscribed
        val premiumOrGrace = preferences.isPremiumOrGrace()
        SubscriptionStatus(subscribed, premiumOrGrace)
    }

    /**
     * Equality uses the types' equals. On a match the same AppState reference is returned, so a
     * reference check downstream sees no change and no copy is made. The single-field reducers
     * below follow this same rule.
     */
    val applyProfileValidation: suspend (AppState, ProfileValidation) -> AppState = { state, validation ->
        if (validation != state.profileValidation) state.copy(profileValidation = validation) else state
    }

    val applyInterstitialAdState: suspend (AppState, InterstitialAdState) -> AppState = { state, adState ->
        if (adState != state.interstitialAdState) state.copy(interstitialAdState = adState) else state
    }

    /**
     * The incoming NotificationState is compared with, and stored in, the rewardAdState field.
     */
    val applyNotificationState: suspend (AppState, NotificationState) -> AppState = { state, notificationState ->
        if (notificationState != state.rewardAdState) state.copy(rewardAdState = notificationState) else state
    }

    /**
     * The PremiumState value is compared with, and stored in, the lastReward field.
     */
    val applyPremiumState: suspend (AppState, PremiumState) -> AppState = { state, premiumState ->
        if (premiumState != state.lastReward) state.copy(lastReward = premiumState) else state
    }

    val applyStyleTemplate: suspend (AppState, StyleTemplate) -> AppState = { state, template ->
        if (template != state.selectedStyle) state.copy(selectedStyle = template) else state
    }

    val applyUserPreferences: suspend (AppState, UserPreferences) -> AppState = { state, preferences ->
        if (preferences != state.userPreferences) state.copy(userPreferences = preferences) else state
    }

    /**
     * A route equal to the current one leaves the state untouched, so repeated navigation to the
     * same route produces no new AppState.
     */
    val applyCurrentRoute: suspend (AppState, ScreenRoute) -> AppState = { state, route ->
        if (route != state.currentRoute) state.copy(currentRoute = route) else state
    }

    // The user always follows the auth status.
    val applyAuthStatus: suspend (AppState, AuthStatus) -> AppState = { state, status ->
        state.copy(authStatus = status, currentUser = status.user)
    }

    /**
     * FollowStats changes replace the whole stats value at once; no counts are merged.
     */
    val applyFollowStats: suspend (AppState, FollowStats) -> AppState = { state, stats ->
        if (stats != state.followStats) state.copy(followStats = stats) else state
    }

    val applyShowPaywallEvent: suspend (AppState, PaywallState) -> AppState = { state, event ->
        if (event != state.showPaywall) state.copy(showPaywall = event) else state
    }

    val applyRemoteConfig: suspend (AppState, RemoteConfig) -> AppState = { state, config ->
        if (config != state.remoteConfig) state.copy(remoteConfig = config) else state
    }

    val applyImageSelection: suspend (AppState, ImageSelection) -> AppState = { state, selection ->
        if (selection != state.imageSelection) state.copy(imageSelection = selection) else state
    }

    val applyAdViewData: suspend (AppState, AdViewData) -> AppState = { state, adViewData ->
        if (adViewData != state.adViewData) state.copy(adViewData = adViewData) else state
    }

    val applyDiagnostics: suspend (AppState, DiagnosticsState) -> AppState = { state, diagnostics ->
        if (diagnostics != state.diagnostics) state.copy(diagnostics = diagnostics) else state
    }

    val applyDeviceInfo: suspend (AppState, DeviceInfo) -> AppState = { state, info ->
        if (info != state.deviceInfo) state.copy(deviceInfo = info) else state
    }

    /**
     * The HouseAdViewData argument, named deviceState here, is compared with, and stored in,
     * houseAdViewData.
     */
    val applyDeviceState: suspend (AppState, HouseAdViewData) -> AppState = { state, deviceState ->
        if (deviceState != state.houseAdViewData) state.copy(houseAdViewData = deviceState) else state
    }

    // Only whether the notification permission was granted is kept in the app state.
    val applyUserStatus: suspend (AppState, GuestStatus) -> AppState = { state, status ->
        val allowNotifications = status == GuestStatus.Granted
        if (allowNotifications != state.allowNotifications) state.copy(allowNotifications = allowNotifications) else state
    }

    /**
     * Only a differing InputValidation creates a copy; the same validation sent again is dropped
     * by returning the old state.
     */
    val applyInputValidation: suspend (AppState, InputValidation) -> AppState = { state, validation ->
        if (validation != state.inputValidation) state.copy(inputValidation = validation) else state
    }

    /**
     * Replaces the whole UiStates bundle at once, while the two UiStates reducers at the end of
     * the object update its single parts.
     */
    val applyUiStates: suspend (AppState, UiStates) -> AppState = { state, uiStates ->
        if (uiStates != state.uiStates) state.copy(uiStates = uiStates) else state
    }

    val applyAppRemoteData: suspend (AppState, AppRemoteData) -> AppState = { state, data ->
        if (data != state.appRemoteData) state.copy(appRemoteData = data) else state
    }

    /**
     * Holds a SubscriptionStatus such as the one subscriptionStatus builds; an equal status keeps
     * the same AppState.
     */
    val applySubscriptionStatus: suspend (AppState, SubscriptionStatus) -> AppState = { state, status ->
        if (status != state.subscriptionStatus) state.copy(subscriptionStatus = status) else state
    }

    // Attaches the matching model data to each template; unknown models get a bare ModelData.
    val templatesWithModelData: suspend (List<StyleTemplate>, List<ModelData>) -> List<StyleTemplate> =
        { templates, modelData ->
            val byModelId = modelData.associateBy { it.model.model_id }
            templates.map { template ->
                val data = byModelId[template.prediction.prompt.model_data.model_id]
                    ?: ModelData(template.prediction.prompt.model_data)
                // Example: a template whose prompt names model id m2, with data present for m1 and
                // m2, gets the m2 entry. With an empty list, every template gets a ModelData
                // wrapping its own prompt model data. If two entries share an id, associateBy
                // keeps the last one. Template order is kept by map.
                template.copy(modelData = data)
            }
        }

    /**
     * Unlike the AppState reducers, this always copies, even when the feed state equals the
     * current one, so each call returns a new UiStates.
     */
    val applyPersonalFeedState: suspend (UiStates, PersonalFeedState) -> UiStates = { uiStates, state ->
        uiStates.copy(personalFeedState = state)
    }

    /**
     * Same unconditional copy, touching only viewPredictionViewState and leaving personalFeedState
     * as it was.
     */
    val applyViewPredictionViewState: suspend (UiStates, ViewPredictionViewState) -> UiStates = { uiStates, state ->
        uiStates.copy(viewPredictionViewState = state)
    }
}
