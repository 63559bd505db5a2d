/*
 * Turns UI callbacks into calls on view models from the registry, on the analytics tracker, or on
 * the settings store. Screen changes go through navigate, which hands the route to a
 * NavigationGate; the gate's onNavigate callback, set in init, passes routes on to the navigator
 * view model. Handlers such as back and navigate read the shared form state in stateHolder at the
 * moment of the call to pick a route. Dialog dismissals are stored as the string "false" under
 * per-dialog keys. Coroutine work such as token checks and onboarding steps runs in the supplied
 * lifecycleScope.
 */
package app.ui.compose

import com.telvorix.alledor.domain.logic.BusinessLogic
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import ads.HouseAdViewData
import app.core.EditBirthday
import app.core.MainActivityStartCollector
import app.core.initMainActivity
import app.core.AppActionProfile
import app.core.AppAction
import app.core.ViewModelRegistry
import app.viewmodel.AnalyticsEvent
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AuthAction
import app.viewmodel.NotificationsDeclineEvent
import app.viewmodel.PaywallState
import app.viewmodel.ProfileUpdateMode
import app.viewmodel.RatingPromptShownEvent
import app.viewmodel.Select
import app.viewmodel.SelectionAction
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.logic.AddPredictionViewStateUpdate
import com.telvorix.alledor.domain.logic.AdvancedOptionsUpdate
import com.telvorix.alledor.domain.logic.FeedRequest
import com.telvorix.alledor.domain.logic.FollowRequest
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PersonalFeedStateUpdate
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Badge
import com.telvorix.alledor.domain.model.MessageAction
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PredictionReport
import com.telvorix.alledor.domain.model.PredictionStatus
import com.telvorix.alledor.domain.model.predictionStatus
import com.telvorix.alledor.domain.model.UserMessage
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.uploads.presentation.UploadsViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import app.core.NotificationPermissionStatus
import com.telvorix.alledor.domain.use_case.OnboardingUseCase
import app.links.LinkGenerator
import navigation.NavigationGate
import toast.ToastPresenter

/**
 * As a data class, its equals, hashCode and copy cover only these eight constructor values, not
 * the view-model fields declared in the body.
 */
data class BaseViewModels (
    val context: MainActivity,
    val eventLogger: AnalyticsTracker,
    val viewModelProvider: ViewModelRegistry,
    val lifecycleScope: LifecycleCoroutineScope,
    val linkGenerator: LinkGenerator,
    val onOpenGallery: (Uri) -> Unit,
    val onTermsDecline: MainActivityStartCollector,
    val requestNotificationPermission: (() -> Unit) -> Unit
) : BusinessLogic, AnalyticsTracker, PredictionHandler {
    /**
     * Properties without lazy are read from the registry while this object is built; the by-lazy
     * ones are read on first access and then cached for this instance.
     */
    private val predictionViewModel = viewModelProvider.accountViewModel
    private val authViewModel = viewModelProvider.homeViewModel
    private val feedViewModel by lazy { viewModelProvider.feedViewModel }
    private val profileViewModel = viewModelProvider.promptViewModel
    private val sessionViewModel = viewModelProvider.createViewModel
    private val followStatsViewModel = viewModelProvider.followStatsViewModel
    private val followersViewModel by lazy { viewModelProvider.followersViewModel }
    private val likesViewModel by lazy { viewModelProvider.likesViewModel }
    val uploadsViewModel: UploadsViewModel by lazy { viewModelProvider.uploadsViewModel }
    /**
     * followers, following and likers are getters, so each read goes through the lazy view model
     * and returns the property's current value.
     */
    val followers get() = followersViewModel.followers
    val following get() = followersViewModel.following
    val likers get() = likesViewModel.likes
    private val preferencesViewModel = viewModelProvider.detailViewModel
    private val navigatorViewModel = viewModelProvider.searchViewModel
    private val appActionHandler = viewModelProvider.userViewModel
    private val userMessageHandler = viewModelProvider.sessionViewModel
    private val settingsStore = viewModelProvider.shareViewModel
    private val userProfileStore = viewModelProvider.draftViewModel
    private val adViewModel by lazy { viewModelProvider.adViewModel }
    private val errorViewModel by lazy { viewModelProvider.adViewModel }
    private val messageViewModel by lazy { viewModelProvider.subscriptionViewModel }
    private val paywallViewModel by lazy { viewModelProvider.galleryViewModel }
    private val galleryPhotosViewModel by lazy { viewModelProvider.cameraViewModel }
    private val modelSelectViewModel by lazy { viewModelProvider.generatorViewModel }
    private val adExclusionEvaluator by lazy { viewModelProvider.deviceViewModel }
    /**
     * back and navigate read stateHolder.value synchronously, so they act on whatever form state
     * is current when they are called.
     */
    val stateHolder = viewModelProvider.tutorialViewModel.formFlow
    val userMessageQueue = userMessageHandler.messageFlow
    private val navigationGate = NavigationGate()

    /**
     * Property initializers and init run in declaration order, so the gate exists here and gets
     * its callback before any navigate call on this instance can reach it.
     */
    init {
        // Routes are handed to the navigator once the gate lets them through
        navigationGate.onNavigate = { route: ScreenRoute ->
            navigatorViewModel.navigate(route)
        }
        // The gate starts in IdleGate.
        navigationGate.current = IdleGate
    }

    /**
     * Clears the ask-again preference and the stored dialog flag before the system request;
     * refreshToken is handed over as the callback, so requestNotificationPermission decides when
     * the auth status is refreshed.
     */
    override fun acceptNotifications() {
        preferencesViewModel.addPreferenceUpdate(
            PreferenceUpdate.AskForNotificationPermission(false)
        )
        settingsStore.putValue("show_notification_dialog", "false")
        requestNotificationPermission {
            refreshToken()
        }
    }

    /**
     * Checks the current route in a fixed order. The badge celebration moves forward instead of
     * back and returns early. The paywall and house-ad routes clear their own state through
     * sessionViewModel. Every other route is dismissed by the navigator.
     */
    override fun back() {
        val currentRoute = stateHolder.value.currentRoute
        if (currentRoute == BadgeCelebrateRoute.INSTANCE) {
            // A complete prediction leads to LandingPage.route5; any other status leads to the
            // loading route.
            if (stateHolder.value.currentPredictionListing.prediction.predictionStatus() == PredictionStatus.Complete){
                navigate(LandingPage.route5)
            }else{
                navigate(LoadingPredictionRoute.INSTANCE)
            }
            return
        }
        if (currentRoute == PaywallRoute.INSTANCE) {
            // The profile is pushed with DEFAULT mode only when the form state asks for an ad on
            // paywall close; the paywall state is reset either way.
            if (stateHolder.value.showAdOnPaywallClose) {
                sessionViewModel.updateProfile(stateHolder.value.userProfile, ProfileUpdateMode.DEFAULT)
            }
            sessionViewModel.settingsState.value = PaywallState()
            sessionViewModel.reset()
        } else if (currentRoute == HouseAd2.route4) {
            sessionViewModel.bannerStateModel.value = HouseAdViewData.EMPTY
            sessionViewModel.reset()
        }else{
            navigatorViewModel.dismiss()
        }
    }

    override fun closeViewPrediction() {
        settingsStore.putValue("show_view_prediction_dialog", "false")
    }

    /**
     * Writes the same two values as acceptNotifications, in the other order, and logs the decline
     * instead of requesting the permission.
     */
    override fun declineNotifications() {
        settingsStore.putValue("show_notification_dialog", "false")
        preferencesViewModel.addPreferenceUpdate(
            PreferenceUpdate.AskForNotificationPermission(false)
        )
        logEvent(NotificationsDeclineEvent)
    }

    override fun onAppAction(appAction: AppAction) {
        appActionHandler.dispatch(appAction)
    }

    override fun onFollowRequest(followRequest: FollowRequest) {
        followStatsViewModel.setFollowRequest(followRequest)
    }

    override fun onPredictionAction(predictionAction: PredictionAction) {
        predictionViewModel.launchAction(predictionAction)
    }

    override fun onUserMessageAction(userMessage: UserMessage) {
        // Each MessageAction subtype shown here gets a branch; None does nothing.
        when (val action = userMessage.messageAction) {
            is MessageAction.OpenStorage -> {
                // Opens the system's internal storage settings screen through the activity.
                val intent =
                    Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
                context.startActivity(intent)
            }

            is MessageAction.ShowPaywall -> {
                // The paywall placement is wrapped in an AppActionProfile and goes through
                // onAppAction, like any other app action, to appActionHandler.
                val appAction = AppActionProfile(
                    action.placementLocation
                )
                onAppAction(appAction)
            }

            is MessageAction.None -> Unit
            is MessageAction.OpenGallery -> {
                val uri = action.uri
                onOpenGallery(uri)
            }
        }
    }

    override fun selectAvatar() {
        profileViewModel.selectAvatar()
    }

    override fun setFeed(feedRequest: FeedRequest) {
        feedViewModel.requestFeed(feedRequest)
    }

    override fun onRateApp() {
        // The flag is written before the URL opens, and the event is logged after openUrl returns.
        settingsStore.putValue("show_rating_dialog", "false")
        val url = context.getString(R.string.rate_app_url)
        openUrl(url, context)
        logEvent(RatingPromptShownEvent)
    }

    override fun onRateAppDecline() {
        settingsStore.putValue("show_rating_dialog", "false")
    }

    /** The AI editor app is not installed: its hand-off is stored and its store page opens. */
    override fun installUpscaler() {
        settingsStore.putValue("show_upscaler_install_dialog", "false")
        // The call runs in a coroutine in lifecycleScope, so it is cancelled with that scope.
        lifecycleScope.launch { (context as MainActivity).initMainActivity() }
    }

    /**
     * These three view-state updates all go to the same maybeUpdateViewState on tutorialViewModel.
     */
    override fun updateAdvancedOptionsViewState(advancedOptionsUpdate: AdvancedOptionsUpdate) {
        viewModelProvider.tutorialViewModel.maybeUpdateViewState(
            advancedOptionsUpdate
        )
    }

    override fun updateAddPredictionViewState(addPredictionViewStateUpdate: AddPredictionViewStateUpdate) {
        viewModelProvider.tutorialViewModel.maybeUpdateViewState(
            addPredictionViewStateUpdate
        )
    }

    override fun updatePersonalFeedState(personalFeedStateUpdate: PersonalFeedStateUpdate) {
        viewModelProvider.tutorialViewModel.maybeUpdateViewState(
            personalFeedStateUpdate
        )
    }

    override fun updatePrediction(predictionUpdates: List<PredictionUpdate>) {
        predictionViewModel.publishList(predictionUpdates)
    }

    override fun updatePreferences(preferenceUpdate: PreferenceUpdate) {
        preferencesViewModel.addPreferenceUpdate(preferenceUpdate)
    }

    /**
     * Onboarding's slides run through the onboarding use case, built once Firebase is up: leaving
     * the first slide accepts the terms, and skipping on it declines them.
     */
    private suspend fun onboardingUseCase(): OnboardingUseCase {
        // Builds a new use case on every call. It waits for the first value of the datasource flow
        // and reads the onboarding config's current value, so each slide step sees the latest
        // config.
        val datasource = viewModelProvider.historyViewModel.datasource(eventLogger).first()
        return OnboardingUseCase(datasource, viewModelProvider.notificationViewModel.rawConfig.value.onboarding)
    }

    /**
     * A getter, so each access reads the registry again.
     */
    private val onboardingViewModel get() = viewModelProvider.reportViewModel

    private fun completeOnboarding(answers: com.telvorix.alledor.domain.model.OnboardingAnswers) {
        // emit is a suspend call, so the answers are pushed to questionState from a coroutine.
        lifecycleScope.launch { onboardingViewModel.questionState.emit(answers) }
    }

    fun onNextOnboardingSlide() {
        // The use case drives the slide. The callbacks below map the system permission result:
        // GRANTED gives PermissionAccepted and any other status gives PermissionBlocked. An
        // accepted answer is logged, and any other answer opens the channel settings.
        lifecycleScope.launch {
            onboardingUseCase().onNextOnboardingSlide(
                onboardingViewModel,
                eventLogger,
                // The route rules show the onboarding only while the terms are open: its own
                // route keeps the later slides on screen until the end of onboarding leaves it.
                acceptTerms = {
                    navigate(OnboardingRoute.Instance)
                    updatePreferences(PreferenceUpdate.AcceptTerms)
                },
                requestNotificationPermission = { onAnswer ->
                    context.notificationPermissionRequester.requestNotificationPermission { status ->
                        onAnswer(if (status == NotificationPermissionStatus.GRANTED) PermissionAccepted else PermissionBlocked)
                    }
                },
                onNotificationPermissionResponse = {
                    if (it is PermissionAccepted) logEvent(app.viewmodel.NotificationsAcceptEvent) else context.openChannelSettings()
                },
                onOnboardingComplete = ::completeOnboarding
            )
        }
    }

    fun skipOnboarding() {
        lifecycleScope.launch {
            // The trailing lambda is the decline path. It records DeclineTerms and then invokes
            // the onTermsDecline collector.
            onboardingUseCase().skipOnboarding(onboardingViewModel, eventLogger, ::completeOnboarding) {
                updatePreferences(PreferenceUpdate.DeclineTerms)
                onTermsDecline()
            }
        }
    }

    override fun updatePrompt(promptUpdates: List<PromptUpdate>) {
        // All prompt updates are first wrapped as PredictionUpdate.PromptUpdate and published in
        // one publishList call. Model and Style updates then also reset the pipeline. For example,
        // [Model(m), Style(non-Select)] gives one publish of two items, then one pipeline update
        // with m and one with DEFAULT_MODEL.
        updatePrediction(promptUpdates.map {
            PredictionUpdate.PromptUpdate(
                it
            )
        })
        promptUpdates.forEach { promptUpdate ->
            when (promptUpdate) {
                is PromptUpdate.Model -> {
                    viewModelProvider.tutorialViewModel.updateModelPipeline(
                        model = promptUpdate.modelData.model,
                        pipeline = promptUpdate.modelData.model.pipeline
                    )
                }

                is PromptUpdate.Style -> {
                    // Only a Select action takes the model from the selected style's prediction
                    // prompt; any other style action falls back to Model.DEFAULT_MODEL.
                    val model = if (promptUpdate.styleAction is Select) {
                        (promptUpdate.styleAction as Select).selectedStyle.prediction.prompt.model_data
                    } else {
                        Model.DEFAULT_MODEL
                    }
                    viewModelProvider.tutorialViewModel.updateModelPipeline(
                        model = model,
                        pipeline = model.pipeline
                    )
                }

                else -> {}
            }
        }

    }

    override fun selectImage(imageSelection: ImageSelection) {
        predictionViewModel.selectImage(imageSelection)
    }

    override fun refreshToken() {
        authViewModel.onAuthStatus()
    }

    override fun requestValidationAd() {
        // Uses the same coroutine token check as validateToken.
        validateToken()
    }

    override fun onAuthAction(authAction: AuthAction) {
        authViewModel.onAuthAction(authAction)
    }

    override fun validateToken() {
        lifecycleScope.launch { authViewModel.validateToken() }
    }

    override fun navigate(route: ScreenRoute) {
        // Opening the public feed without a stored birthday asks for one first
        if (route == PublicFeedRoute.INSTANCE && stateHolder.value.preferences.birthday == 0L) {
            this.onAppAction(EditBirthday(0L))
        }
        // The route goes to the gate, not straight to the navigator, even when a birthday edit was
        // just dispatched. The gate's onNavigate set in init is what reaches navigatorViewModel.
        navigationGate.requestNavigation(route)
    }

    /** The frame's icons lead to their keys' routes. */
    fun onNavigate(key: NavKey) = navigate(key.route)

    override fun setKey(key: String, value: String) {
        // Each AnalyticsTracker method here forwards unchanged to eventLogger.
        eventLogger.setKey(key, value)
    }

    override fun logEvent(event: AnalyticsEvent) {
        eventLogger.logEvent(event)
    }
    override fun setUserId(userId: String) {
        eventLogger.setUserId(userId)
    }

    override fun reportError(e: Throwable, key: String) {
        eventLogger.reportError(e, key)
    }

    override fun onProfileView(userProfile: UserProfile) {
        // An empty id sends an error report and nothing else. Otherwise the profile is selected in
        // the store before navigation. The target route depends on whether the id matches the
        // signed-in profile: for example, current "a" and viewed "a" give PersonalProfileRoute.
        if (userProfile.id.isNotEmpty()){
            val currentUser = profileViewModel.profileState.value
            userProfileStore.selectProfile(userProfile)
            if (currentUser.id == userProfile.id) {
                navigate(
                    PersonalProfileRoute.INSTANCE
                )
            } else {
                navigate(ViewProfileRoute.INSTANCE)
            }
        } else {
            reportError(
                IllegalArgumentException("User profile id is empty $userProfile"),
                "BaseViewModels.onProfileView"
            )
        }
    }

    override fun onShareProfile() {
        // The share URL is built from the signed-in profile's id. It is shown through
        // ToastPresenter, and the copied message is then queued on userMessageHandler.
        val id = profileViewModel.profileState.value.id
        val url = linkGenerator.getShareUrl(userId = id)
        ToastPresenter.show(url)
        val message =
            context.getString(R.string.copied_to_clipboard)
        userMessageHandler.postMessage(UserMessage(message))
    }

    override fun onStyleAction(styleAction: SelectionAction) {
        viewModelProvider.tutorialViewModel.onStyleAction(styleAction)
    }

    override fun onDarkMode(darkMode: Boolean) {
        preferencesViewModel.addPreferenceUpdate(PreferenceUpdate.DarkMode(darkMode))
    }

    override fun onShowLikes(predictionListing: PredictionListing) {
        // The listing is set on the prediction view model before likes are requested and before
        // the route changes.
        predictionViewModel.setListing(predictionListing)
        likesViewModel.onGetLikes(predictionListing)
        navigate(ShowLikesSetting.INSTANCE)
    }

    override fun onShowFollowers(userProfile: UserProfile) {
        // Each of these handlers starts loading by user id and then navigates, so the screen opens
        // while the data is still being requested.
        followersViewModel.onGetFollowers(userProfile.id)
        navigate(ShowFollowersAction.SHOW_FOLLOWERS)
    }

    override fun onShowFollowing(userProfile: UserProfile) {
        followersViewModel.onGetFollowing(userProfile.id)
        navigate(ShowFollowingAction.SHOW_FOLLOWING)
    }

    override fun onShowUploads(userProfile: UserProfile) {
        uploadsViewModel.onGetUploads(userProfile.id)
        navigate(UploadsFeedRoute.UPLOADS_FEED)
    }

    override fun onShowBadges(badge: Badge) {
        // Every badge leads to the same destination.
        navigate(ShowBadgesDestination.showBadges)
    }

    /**
     * The report sheet's reasons go out with the reported listing, and the sheet closes.
     */
    fun sendReportForViewedPrediction(reason: String, predictionListing: PredictionListing) {
        // The single reason goes out as a one-element list with the listing. back() then applies
        // the same route checks as above, which on an ordinary route means
        // navigatorViewModel.dismiss().
        onPredictionAction(PredictionAction.SendReport(PredictionReport(listOf(reason), ""), predictionListing))
        back()
    }

    override fun onUploadTagSelected(tag: String) {
        // The tag goes unchanged to the uploads view model.
        uploadsViewModel.selectTag(tag)
    }
}
