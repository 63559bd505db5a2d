/*
 * Adapts a flow by wrapping its collector: each value passed to emit is cast to the type its
 * integer mode expects, then filtered, mapped or expanded before it reaches the downstream
 * collector. Mode 4 does most of the work. It derives one UiState from an AppState by computing
 * the route, dialog, floating button data, validation message and several feature flags, and
 * passes many AppState fields through unchanged. Mode 6 forwards every value of each emitted inner
 * flow in order, and the outer emit suspends until that inner flow finishes. The collector holds
 * only its downstream and mode, so each value is handled on its own, and the file-level
 * suppression lets it reference DataStore's internal State classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import android.os.SystemClock
import ads.HouseAdViewData
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import kotlinx.coroutines.CoroutineScope
import app.ui.compose.AddPredictionEvent
import app.ui.compose.AppState
import app.ui.compose.BirthdayDialog
import app.ui.compose.SmallNavbarState
import app.ui.compose.DefaultConfig
import app.ui.compose.DiagnosticsState
import app.ui.compose.FabData
import app.ui.compose.FeedPredictionState
import app.ui.compose.HouseAd2
import app.ui.compose.EditPredictionRoute
import app.ui.compose.LoraViewState
import app.ui.compose.NoDialog
import app.ui.compose.NotificationPermission
import app.ui.compose.NsfwAgreementDialog
import app.ui.compose.OnboardingRoute
import app.ui.compose.PaywallRoute
import app.ui.compose.PersonalProfileRoute
import app.ui.compose.RatingDialog
import app.ui.compose.SignInRequiredDialog
import app.ui.compose.TokenExpiredDialog
import app.ui.compose.UiState
import app.ui.compose.UpscalerInstallDialog
import app.ui.compose.SupportViewState
import app.ui.compose.ViewPredictionDialog
import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.Estimate
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.SelectedFeed
import com.telvorix.alledor.domain.model.getBestViewLayout
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Collector that transforms each value before handing it to [downstream].
 * [mode] selects the transformation:
 * 0 passes logged-in auth states, 1 maps auth state to user, 2 maps a listing to its estimate,
 * 3 time-stamps an estimate, 4 maps the app state to the UI state, 5 unwraps DataStore states,
 * 6 flattens emitted flows, anything else drops nulls.
 */
class StateMapCollector(val downstream: FlowCollector<Any?>, val mode: Int) : FlowCollector<Any?> {
    /**
     * Ignores scope and fixes mode 4, so a collector built this way always performs the
     * AppState-to-UiState mapping.
     */
    constructor(downstream: FlowCollector<Any?>, scope: CoroutineScope) : this(downstream, 4)

    /**
     * Collects flow to completion and emits each of its values into downstream; the call suspends
     * until flow finishes, and any exception the flow throws propagates out of emit.
     */
    suspend fun collectUpstream(flow: Flow<*>) {
        downstream.emitAll(flow)
    }

    /**
     * Every branch except the default casts value unchecked, so a value of the wrong type for the
     * chosen mode, or a null where a non-null type is cast, fails with a cast exception instead of
     * being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Any other auth state is dropped silently, and the AuthStatus itself is
                // forwarded, not its user.
                if ((value as AuthStatus).state == AuthStatus.State.LoggedIn) {
                    downstream.emit(value)
                }
            }
            1 -> {
                downstream.emit((value as AuthStatus).user)
            }
            2 -> {
                downstream.emit((value as PredictionListing).prediction.estimate)
            }
            // SystemClock.uptimeMillis excludes deep sleep and restarts at boot, so the stamp is
            // only comparable with other uptime readings from the same boot, not with wall-clock
            // time.
            3 -> {
                downstream.emit(
                    TimeStampedPredictionEstimate(
                        value as Estimate,
                        SystemClock.uptimeMillis()
                    )
                )
            }
            4 -> {
                // Every derived value below is recomputed from scratch on each emitted AppState;
                // nothing is cached between emissions.
                val appState = value as AppState
                val remoteConfig = appState.remoteConfig
                val userPreferences =
                    appState.userPreferences
                val userProfile = appState.userProfile
                val styles = appState.styles
                val selectedPredictions =
                    appState.selectedPredictions
                val diagnostics = appState.diagnostics
                val authStatus = appState.authStatus
                val ephemeralData = appState.ephemeralData
                val paywallState = appState.showPaywall
                val user = appState.currentUser
                val inputValidation = appState.inputValidation
                val currentRoute = appState.currentRoute
                val selnodexPaywalls = appState.selnodexPaywalls
                val subscriptionStatus =
                    appState.subscriptionStatus
                val uiStates = appState.uiStates
                val appRemoteData = appState.appRemoteData
                val negativePromptSuggestions = appRemoteData.negativePromptSuggestion
                val tags =
                    negativePromptSuggestions.sortedWith(NegativePromptComparator(0)).toImmutableList()
                val negativeEmbeddings = appRemoteData.negativeEmbeddings
                val embeddingTags =
                    negativeEmbeddings.sortedWith(NegativePromptComparator(1)).toImmutableList()
                val modelHolders = appState.modelHolders
                // Since && binds tighter than ||, an action is kept when (the user is alpha or
                // remote config allows it) or (it is AskAI and chat is allowed); for example,
                // AskAI survives a config that disallows it whenever allowChat is true.
                val aiEditActions = AIEditAction.ALL().filter {
                    (user.isAlpha() || remoteConfig.aiEditActions.isAllowed(
                        it
                    )) || it is AIEditAction.AskAI && remoteConfig.allowChat
                }
                val darkMode = userPreferences.darkMode
                // True only for a user who is neither premium nor in grace, with a nonempty
                // paywall id and at least one paywall loaded; a premium user with a paywall id set
                // still gets false.
                val needPaywall =
                    !subscriptionStatus.isPremiumOrGrace() && paywallState.paywallId.isNotEmpty() && selnodexPaywalls.isNotEmpty()
                // Branch order sets priority: onboarding, then paywall, then house ad, else the
                // current route. While preferences are not yet loaded, the onboarding branch is
                // skipped even if terms are unaccepted.
                val route = when {
                    userPreferences.loaded && !userPreferences.acceptedTerms -> {
                        OnboardingRoute.Instance
                    }

                    needPaywall -> PaywallRoute.INSTANCE
                    appState.houseAdViewData != HouseAdViewData.EMPTY -> HouseAd2.route4
                    else -> currentRoute
                }
                val defaultConfig = DefaultConfig.INSTANCE
                // Only the add-prediction and edit-prediction routes get a FAB targeting the
                // personal profile route with the default config; every other route, including the
                // overridden ones above, gets the no-argument FabData.
                val fab = when (route) {
                    is AddPredictionEvent -> {
                        FabData(PersonalProfileRoute.INSTANCE, defaultConfig)
                    }

                    is EditPredictionRoute -> {
                        FabData(PersonalProfileRoute.INSTANCE, defaultConfig)
                    }

                    else -> FabData()
                }
                // Each ephemeral flag is compared with the string "true", so a missing key or any
                // other value, including a Boolean true, counts as false.
                val isShowNotificationDialog =
                    ephemeralData["show_notification_dialog"] == "true"
                // Needs token enforcement on, an invalid token, and an expiration other than 0.
                // Being on the paywall suppresses it, and that check uses currentRoute, not the
                // route chosen above.
                val showTokenExpiredDialog =
                    remoteConfig.enforceTokens && !authStatus.user.token.valid &&
                        authStatus.user.token.expiration != 0L && currentRoute != PaywallRoute.INSTANCE
                val showRatingDialog =
                    ephemeralData["show_rating_dialog"] == "true"
                val showNsfwAgreementDialog =
                    ephemeralData["show_nsfw_agreement"] == "true"
                val signInRequiredDialog =
                    ephemeralData["show_sign_in_required_dialog"] == "true"
                val showUpscalerInstallDialog =
                    ephemeralData["show_upscaler_install_dialog"] == "true"
                val showBirthdayDialog =
                    ephemeralData["show_birthday_dialog"] == "true"
                val showViewPredictionDialog =
                    ephemeralData["show_view_prediction_dialog"] == "true"
                // At most one dialog shows at a time, and branch order sets priority; with both
                // the rating and birthday flags set, RatingDialog wins.
                val dialog = when {
                    showTokenExpiredDialog -> {
                        TokenExpiredDialog
                    }

                    isShowNotificationDialog -> NotificationPermission.INSTANCE
                    showRatingDialog -> RatingDialog
                    showNsfwAgreementDialog -> NsfwAgreementDialog
                    signInRequiredDialog -> SignInRequiredDialog
                    showUpscalerInstallDialog -> UpscalerInstallDialog
                    showBirthdayDialog -> {
                        BirthdayDialog
                    }

                    showViewPredictionDialog -> {
                        ViewPredictionDialog
                    }

                    else -> NoDialog
                }
                // Uses wall-clock time, so changing the device clock changes the result. With the
                // strict comparison below, a reward exactly 3600000 ms ago gives false and one
                // 3600001 ms ago gives true.
                val rewardAdNoError = appState.rewardAdState == NotificationState.Ready
                // More than an hour since the last reward
                val hoursSinceReward =
                    System.currentTimeMillis() - appState.lastReward.timestamp > 3600000
                val kb = selnodexPaywalls.isNotEmpty()
                val unresolvedDNS = !diagnostics.resolvesDns
                val userMenu = SupportViewState(
                    rewardAdNoError,
                    hoursSinceReward,
                    kb,
                    unresolvedDNS
                )
                val navbarSelectedPredictions =
                    selectedPredictions.toImmutableMap()
                // The flags are, in order: logged in, token valid, more than ten styles loaded
                // (exactly ten fails), DNS resolves, and remote config differs from its default.
                val diagnosticsState = DiagnosticsState(
                    authStatus.state == AuthStatus.State.LoggedIn,
                    user.token.valid,
                    styles.size > 10,
                    diagnostics.resolvesDns,
                    remoteConfig != RemoteConfig.DEFAULT
                )
                val k0 = "init_image"
                // Read before the checks but used only when all four downloadability checks pass;
                // a missing key yields null, which becomes an empty message.
                val error = inputValidation.promptValidation.errors[k0]
                val b = inputValidation.imagesValidation.initImageDownloadable
                // The first failing check wins; if both the init and mask images are
                // undownloadable, only the init image message is reported.
                val state = when {
                    !b -> {
                        "Image not downloadable"
                    }

                    !inputValidation.imagesValidation.maskImageDownloadable -> {
                        "Mask not downloadable"
                    }

                    !inputValidation.imagesValidation.controlnetImagesDownloadable -> {
                        "Controlnet image not downloadable"
                    }

                    !inputValidation.imagesValidation.ipAdapterImagesDownloadable -> {
                        "IP Adapter images not downloadable"
                    }

                    else -> error ?: ""
                }
                // Validity comes from the message alone: an empty string means valid, so a prompt
                // error stored as an empty string also counts as valid.
                val imageValidation = ImageValidation(
                    state.isEmpty(), state
                )
                val styles2 = styles.toImmutableList()
                val loraStrengths = appState.loraHolders
                // Sums the weights of enabled LoRAs only. For example, enabled weights 1.2 and 0.9
                // give 2.1 and trigger the warning, while a total of exactly 2.0 does not.
                val loraWarning =
                    loraStrengths.sumOf { if (it.enabled) it.currentWeight.toDouble() else 0.0 }
                        .let {
                            if (it > 2.0) {
                                "The total weight of all LoRAs should be less than 2 for best results."
                            } else {
                                ""
                            }
                        }
                val loraViewState = LoraViewState(loraWarning, loraStrengths)
                // The ad shows only when the paywall was not opened by the user, at least one rule
                // allows the user's total prediction count, and the user is neither premium nor in
                // grace; an empty rule list means no ad.
                val showAd = !paywallState.userTriggered && remoteConfig.paywallCloseAdRule.rules.any {
                    it.isAllowed(userProfile.userStats.totalPredictions)
                } && !subscriptionStatus.isPremiumOrGrace()
                // A user with zero predictions still counts as having predictions when a photo URL
                // is set.
                val hasPredictions =
                    userProfile.userStats.totalPredictions > 0 || userProfile.photoUrl.isNotEmpty()
                val showAdButton = !subscriptionStatus.isPremiumOrGrace() && selnodexPaywalls.isNotEmpty()
                val contentViewState = SmallNavbarState(
                    hasPredictions, showAdButton, userProfile
                )
                // A missing or non-String callback_url gives an empty string, which makes
                // isNotEmpty below false.
                val authentication = (ephemeralData["callback_url"] as? String).orEmpty()
                // Checks currentRoute, not the route chosen above, so remix can be enabled while
                // an onboarding, paywall or house ad route is shown.
                val showRemix =
                    uiStates.personalFeedState.imagesPerRow > 1 && currentRoute == PersonalProfileRoute.INSTANCE
                val notEmpty = aiEditActions.isNotEmpty()
                val isNotEmpty = authentication.isNotEmpty()
                val isPublicFeed =
                    uiStates.personalFeedState.selectedFeed == SelectedFeed.Public
                val configBadges = appRemoteData.badges
                val listNavbarSelectedPredictions = selectedPredictions.toImmutableMap()
                val feedPredictionState = FeedPredictionState(
                    notEmpty,
                    isNotEmpty,
                    aiEditActions,
                    isPublicFeed,
                    showRemix,
                    uiStates.personalFeedState.imagesPerRow,
                    configBadges,
                    userProfile,
                    listNavbarSelectedPredictions,
                    appState.deviceInfo.getBestViewLayout()
                )
                // Most arguments pass straight through from AppState or uiStates. The derived ones
                // are route, fab, dialog, the sorted tag lists and the view states built above.
                // showImagesButton uses userStats.predictions rather than totalPredictions, and a
                // new PredictionListing wraps reportedPrediction on every emission.
                downstream.emit(
                    UiState(
                        appState.authStatus,
                        appState.currentUser,
                        userPreferences,
                        appState.followStats,
                        appState.currentPrediction,
                        appState.currentPredictionListing,
                        appState.latestPredictionListing,
                        appState.profileValidation,
                        modelHolders,
                        inputValidation.promptValidation,
                        tags,
                        embeddingTags,
                        uiStates.personalFeedState,
                        uiStates.addPredictionViewState,
                        appState.selectedProfile,
                        route,
                        fab,
                        userProfile,
                        darkMode,
                        uiStates.loadingViewState,
                        uiStates.landingPageState,
                        uiStates.profilePageState,
                        navbarSelectedPredictions,
                        appState.adViewData,
                        userMenu,
                        appState.suggestions.toImmutableList(),
                        styles2,
                        appRemoteData.keywords.toImmutableList(),
                        appRemoteData.badges,
                        diagnosticsState,
                        remoteConfig,
                        appState.imageSelection,
                        uiStates.paywallHolder,
                        dialog,
                        appState.allowNotifications,
                        imageValidation,
                        viewPredictionViewState = uiStates.viewPredictionViewState,
                        loraViewState = loraViewState,
                        faqs = appRemoteData.faqs.toImmutableList(),
                        showAdOnPaywallClose = showAd,
                        houseAd = remoteConfig.houseAd,
                        showImagesButton = userProfile.userStats.predictions > 0,
                        editBirthdayDialogState = uiStates.editBirthdayDialogState,
                        smallNavbarState = contentViewState,
                        onboardingViewState = uiStates.onboardingViewState,
                        cropViewState = uiStates.cropViewState,
                        feedPredictionState = feedPredictionState,
                        houseAdViewData = appState.houseAdViewData,
                        settingsViewState = uiStates.settingsViewState,
                        nsfwViewState = uiStates.nsfwViewState,
                        reportedPredictionListing = PredictionListing(prediction = appState.reportedPrediction),
                        chatViewState = uiStates.chatViewState,
                        predictionEstimateViewState = uiStates.predictionEstimateViewState,
                        photoEditorViewState = uiStates.photoEditorViewState,
                        loginViewState = uiStates.loginViewState,
                        editProfileViewState = uiStates.editProfileViewState,
                        mainContentViewState = uiStates.mainContentViewState,
                        createButtonState = uiStates.createButtonState,
                        stylesViewState = uiStates.stylesViewState,
                    )
                )
            }
            5 -> {
                // DataStore state: emit data, rethrow failures
                val storeState = value as androidx.datastore.core.State<*>
                // The when covers all four State subtypes. A ReadException rethrows its stored
                // exception, so the collecting flow fails, and Final or UnInitialized raise
                // IllegalStateException because they are not expected at this point.
                when (storeState) {
                    is ReadException<*> -> throw storeState.readException
                    is Data<*> -> downstream.emit(storeState.value)
                    is Final<*>, is UnInitialized -> {
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }
                }
            }
            6 -> {
                // Suspends until the inner flow completes, so the outer flow cannot deliver its
                // next value before then; an inner flow that never completes blocks all later
                // values.
                collectUpstream(value as Flow<*>)
            }
            else -> {
                // Reached for any mode outside 0 to 6, including negative values: nulls are
                // dropped and every other value is forwarded unchanged.
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
