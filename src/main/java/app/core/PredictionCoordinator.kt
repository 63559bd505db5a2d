package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.compose.AddPredictionEvent
import app.ui.compose.PersonalProfileRoute
import app.ui.compose.SettingsDestination
import app.ui.compose.ViewProfileRoute
import app.ui.compose.openUrl
import app.viewmodel.AlleDorViewModel
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.ApiService
import app.viewmodel.AttributesViewModel
import app.viewmodel.AuthViewModel
import app.viewmodel.ChatViewModel
import app.viewmodel.CropImageViewModel
import app.viewmodel.DeviceViewModel
import app.viewmodel.DiagnosticsViewModel
import app.viewmodel.DownloadManager
import app.viewmodel.FirebaseViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.OnboardingViewModel
import app.viewmodel.PaywallOpened
import app.viewmodel.PaywallState
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SelectProfileViewModel
import app.viewmodel.SubscriptionStatusViewModel
import app.viewmodel.UserPreferencesViewModel
import app.viewmodel.sendUserMessageJob
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.model.AIEditJob
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.UserMessage
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.use_case.PredictionLookupUseCase
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Carries out the app actions dispatched through AppActionViewModel (messages, URLs, navigation,
 * paywalls, sign-in and what waits for it, profile and prediction requests), each through the
 * view model that owns its concern.
 *
 * Lifecycle: starts collecting once its owner is created and AppActionManager's prerequisite is
 * ready.
 */
class PredictionCoordinator(
    private val activity: MainActivity,
    private val userViewModel: AppActionViewModel,
    private val filterViewModel: ChatViewModel,
    private val accountViewModel: PredictionViewModel,
    private val searchViewModel: NavigationViewModel,
    private val exportViewModel: ProfileViewModel,
    private val draftViewModel: SelectProfileViewModel,
    private val shareViewModel: AttributesViewModel,
    feedViewModel: FeedViewModel,
    reportViewModel: OnboardingViewModel,
    styleViewModel: DiagnosticsViewModel,
    private val deviceViewModel: DeviceViewModel,
    private val detailViewModel: UserPreferencesViewModel,
    private val notificationViewModel: RemoteConfigViewModel,
    private val adManagerViewModel: AdManagerViewModel,
    private val historyViewModel: FirebaseViewModel,
    private val billingViewModel: AnalyticsTrackerImpl,
    generatorViewModel: ApiService,
    private val homeViewModel: AuthViewModel,
    private val createViewModel: MainViewModel,
    profileViewModel: DownloadManager,
    cameraViewModel: CropImageViewModel,
    private val sessionViewModel: UserMessageViewModel,
    private val tutorialViewModel: AlleDorViewModel,
    tagViewModel: SubscriptionStatusViewModel,
    private val onLaunchSignIn: () -> Any,
    private val onLaunchSignInWithCoroutine: () -> Any,
) : LifecycleEventObserver {

    /**
     * Only ON_CREATE starts collecting; the lifecycle scope cancels it on destroy, and a new
     * creation starts a new collection.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                // The block runs once the prerequisites of AppActionKey are recorded.
                adManagerViewModel.collectManager(AppActionKey.key) {
                    // Marked before collecting: collectAppActions never returns, so marking after
                    // it would never happen.
                    adManagerViewModel.setManager(AppActionKey.key)
                    collectAppActions()
                }
            }
        }
    }

    /**
     * Never returns. The event flow replays recent actions to a new collector, so one dispatched
     * before the start is still carried out; once delivered here an action leaves the replay, so
     * the coordinator of a recreated activity does not carry it out a second time.
     */
    internal suspend fun collectAppActions() {
        userViewModel.userEvents.collect { action ->
            userViewModel._userEvents.resetReplayCache()
            // The replay cache is cleared before the action runs, so even an action whose handling
            // suspends or throws is not replayed to a later collector.
            carryOut(action)
        }
    }

    private suspend fun carryOut(action: AppAction) {
        // Any action not listed falls to the empty else and is ignored.
        when (action) {
            is ShowUserMessage -> sessionViewModel.postMessage(action.userMessage)
            is OpenUrlAction -> openUrl(action.url, activity)
            is AppActionSupport -> openUrl(activity.getString(R.string.feedback_url), activity)
            is InitialNavigation -> searchViewModel.navigate(action.navRoute)
            is NavigateRoute -> searchViewModel.navigate(SettingsDestination.settings)
            is AppActionProfile -> openPaywall(action.placementLocation)
            is DefaultSubscription -> openPaywall(null)
            is AppActionStart -> onLaunchSignIn()
            is UserSignedIn -> onSignedIn(action.signInResult)
            is SetPostSignInActions -> tutorialViewModel.setActions(action.getActions().filterIsInstance<AppAction>())
            // Sent before new post sign-in actions are queued: it drops the pending ones.
            is AppActionNone -> tutorialViewModel.setActions(emptyList())
            is PredictionAppAction -> accountViewModel.launchAction(action.predictionAction)
            is UpdatePrediction -> accountViewModel.publishList(listOf(action.promptUpdate))
            is RetryPrediction -> {
                // A new prediction from the same prompt, for the current user, as the create
                // button makes it.
                val state = tutorialViewModel.formFlow.value
                // The prompt comes from the given prediction; the user, profile and DNS flag come
                // from the current form state.
                accountViewModel.launchAction(
                    PredictionAction.CreatePrediction(
                        state.currentUser,
                        state.userProfile,
                        action.prediction.prompt,
                        state.diagnostics.resolvesDns,
                        false
                    )
                )
            }
            is RemixPrediction -> {
                // Published before navigating, so the replaced prompt is in place when the add
                // screen opens.
                accountViewModel.publishList(listOf(PredictionUpdate.ReplacePrompt(action.prediction.prompt)))
                searchViewModel.navigate(AddPredictionEvent.INSTANCE)
            }
            is ViewPrediction -> viewPrediction(action.userId, action.predictionId)
            is OpenProfile -> openProfile(action.userId)
            is UpdateProfileAction -> exportViewModel._profileEditEvents.emit(action.profile)
            is UpdateSubscriptionPremium -> {
                // Premium is set together in the auth status, the stored preferences and the
                // "premium" analytics key, so each reader sees it.
                val user = homeViewModel.authStatusState.value.user
                homeViewModel.setPremiumAndApply(user.subscriptions, true)
                detailViewModel.addPreferenceUpdate(PreferenceUpdate.Premium(true))
                billingViewModel.setKey("premium", "true")
            }
            // A zero birthday asks for one (the birthday dialog); any other value is the chosen
            // date, which is stored and closes the dialog.
            is EditBirthday -> if (action.birthdayInMillis == 0L) {
                shareViewModel.putValue("show_birthday_dialog", "true")
            } else {
                detailViewModel.addPreferenceUpdate(PreferenceUpdate.EditBirthday(action.birthdayInMillis))
                shareViewModel.putValue("show_birthday_dialog", "false")
            }
            is ModerateNsfw -> detailViewModel.addPreferenceUpdate(
                if (action.allow) PreferenceUpdate.AgreeNSFW else PreferenceUpdate.DisagreeNSFW
            )
            is SendChatMessage -> sendUserMessageJob(filterViewModel, action.message)
            is SetCallbackUrl -> shareViewModel.putValue("callback_url", action.url)
            is SendImageToCallbackUrl -> sendImageToCallbackUrl(action)
            is ShowRatingPrompt -> shareViewModel.putValue("show_rating_dialog", "true")
            // FirstInstall: PreferencesObserver stores the install version itself, and nothing in
            // the tree says what else a first install asks of the activity.
            else -> {}
        }
    }

    /**
     * Asks for the paywall of a placement (the default one when null); the route switch shows it
     * to users who are not premium.
     */
    private fun openPaywall(placementLocation: PaywallPlacementLocation?) {
        // Placement ids come from the remote config as it is at this moment.
        val ids = notificationViewModel.rawConfig.value.paywallPlacementIds
        val placementId = if (placementLocation == null) {
            ids.getDefaultPlacementId()
        } else {
            // Only a placement-specific request is logged as PaywallOpened; the default paywall
            // opens with no event.
            billingViewModel.logEvent(PaywallOpened(placementLocation))
            ids.getPlacementId(placementLocation, deviceViewModel.deviceInfo.value)
        }
        // Replaces any earlier paywall request; userTriggered is always true from here.
        createViewModel.settingsState.value = PaywallState(placementId, userTriggered = true)
    }

    /**
     * A failed sign-in shows its error. A successful one refreshes the session when the user id
     * was kept, then runs the actions that waited for it, or opens the user's profile when none did.
     */
    private suspend fun onSignedIn(signInResult: SignInResult) {
        val error = signInResult.errorMessage
        if (error != null) {
            sessionViewModel.postMessage(UserMessage(error))
            return
        }
        // Done before the pending actions run, and only for an anonymous account that was
        // converted.
        if (signInResult.convertingAnonymous) onLaunchSignInWithCoroutine()
        val pending = tutorialViewModel.actionsFlow.value
        // Cleared before running them, so an action that queues new ones, or a second sign-in,
        // does not run this list again.
        tutorialViewModel.setActions(emptyList())
        if (pending.isEmpty()) {
            searchViewModel.navigate(PersonalProfileRoute.INSTANCE)
            return
        }
        // The waiting actions check the user again, so they run once the auth status shows the
        // signed-in account (or after ten seconds without it).
        withTimeoutOrNull(10_000L) { homeViewModel.userAsSignedInUdcFlow.first { !it.isAnonymous() } }
        // Runs whether the wait succeeded or timed out; the actions are carried out in their
        // queued order.
        pending.forEach { carryOut(it) }
    }

    /**
     * Returns the image to the app or page that asked for one: its callback_url gets the image's
     * URL and prompt as JSON, in the shape of the hand-off to the AI editors (AIEditJob).
     */
    private suspend fun sendImageToCallbackUrl(action: SendImageToCallbackUrl) {
        // The callback URL is both the request target and part of the body.
        val job = AIEditJob(imageUrl = action.prediction.publicUrl, callbackUrl = action.callbackUrl, prompt = action.prediction.prompt)
        // Serialization is outside runCatching, so a failure here propagates to the action loop
        // instead of being reported.
        val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(AIEditJob::class.java).toJson(job)
        // Only thrown errors are reported; OkHttp returns an error status as a normal response,
        // which is closed without being read.
        runCatching {
            val request = Request.Builder().url(action.callbackUrl).post(json.toRequestBody("application/json".toMediaType())).build()
            // execute blocks, so it runs on the IO dispatcher; closing the response right away
            // frees the connection.
            withContext(Dispatchers.IO) { OkHttpClientFactory.createHttpClient(activity).newCall(request).execute().close() }
        }
            .onFailure { billingViewModel.reportError(it, "SendImageToCallbackUrl") }
    }

    private suspend fun viewPrediction(userId: String, predictionId: String) {
        // Suspends until the datasource flow emits its first value.
        val datasource = historyViewModel.datasource(billingViewModel).first()
        PredictionLookupUseCase(datasource, activity).getPrediction(userId, predictionId)
            .onSuccess { accountViewModel.launchAction(PredictionAction.View(PredictionListing(prediction = it))) }
            .onFailure { billingViewModel.reportError(it, "PredictionCoordinator.viewPrediction") }
    }

    /**
     * The signed-in user's own id opens the personal profile; any other id is selected and opened
     * in the public view, as BaseViewModels.onProfileView does.
     */
    private fun openProfile(userId: String) {
        // An empty id opens nothing.
        if (userId.isEmpty()) return
        // Compared with the loaded profile id; while that is still empty, every non-empty id opens
        // the public view.
        if (exportViewModel.profileState.value.id == userId) {
            searchViewModel.navigate(PersonalProfileRoute.INSTANCE)
        } else {
            // The selected profile holds only the id.
            draftViewModel.selectProfile(UserProfile(id = userId))
            searchViewModel.navigate(ViewProfileRoute.INSTANCE)
        }
    }
}
