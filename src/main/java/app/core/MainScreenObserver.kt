/*
 * Observes a lifecycle owner and, on its creation, starts the coroutines that turn the view
 * models' flows into screen state. The derived flows declared as properties (currentUser,
 * premiumState, uiState, contentGate, menuSource) are built when the observer is constructed. The
 * helper jobs and builders are then handed the observer itself, so they can read the same view
 * models and derived flows. All collectors run as children of one coroutineScope inside the
 * owner's lifecycleScope. They therefore stop together when the owner is destroyed.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.ViewStateCollectorHelper.collectViewState
import app.ui.compose.AppState
import app.viewmodel.AlleDorViewModel
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.ApiService
import app.viewmodel.AttributesViewModel
import app.viewmodel.AuthViewModel
import app.viewmodel.ChatViewModel
import app.viewmodel.CropImageViewModel
import app.viewmodel.DeviceViewModel
import app.viewmodel.DiagnosticsViewModel
import app.viewmodel.DownloadManager
import app.viewmodel.MainViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.OnboardingViewModel
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReachabilityState
import app.viewmodel.SubscriptionStatusViewModel
import app.viewmodel.UserPreferencesViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.coroutineScope
import app.ui.compose.LoadingPredictionRoute
import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.PredictionStatus
import com.telvorix.alledor.domain.model.predictionStatus
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MainScreenObserver(
    val appRemoteDataViewModel: ApiService,
    val uiStateViewModel: AlleDorViewModel,
    val predictionViewModel: PredictionViewModel,
    val subscriptionStatusViewModel: SubscriptionStatusViewModel,
    val onboardingViewModel: OnboardingViewModel,
    val remoteConfigViewModel: RemoteConfigViewModel,
    val profileViewModel: ProfileViewModel,
    val ephemeralDataViewModel: AttributesViewModel,
    val preferencesViewModel: UserPreferencesViewModel,
    val deviceViewModel: DeviceViewModel,
    val adViewModel: MainViewModel,
    val diagnosticsViewModel: DiagnosticsViewModel,
    val paywallViewModel: ReachabilityState,
    val authViewModel: AuthViewModel,
    val navigationViewModel: NavigationViewModel,
    val inputValidationViewModel: InputValidationViewModel,
    val cropImageViewModel: CropImageViewModel,
    val permissionViewModel: DownloadManager,
    val chatViewModel: ChatViewModel,
    val appState: StateFlow<AppState>,
    eventLogger: AnalyticsTrackerImpl,
    val serviceManagerViewModel: AdManagerViewModel
) : LifecycleEventObserver {

    /**
     * The implementation passed in is kept under the AnalyticsTracker type, so readers of this
     * property see only that interface.
     */
    val eventLogger: AnalyticsTracker = eventLogger

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_CREATE starts collection; every other event falls to the empty branch, so
            // the collectors are launched once per creation rather than on each start or resume.
            Lifecycle.Event.ON_CREATE -> {
                // Launching in lifecycleScope ties every collector below to the owner, and they
                // are cancelled when it is destroyed.
                source.lifecycleScope.launch {
                    collectFlows()
                }
            }
            else -> {}
        }
    }

    // the signed-in user and the flows derived from the view models that the collectors read
    val currentUser = authViewModel.authStatusState.map { it.user }

    // the style templates with their lock states
    val premiumState = combine(appRemoteDataViewModel.styleTemplates, subscriptionStatusViewModel.subscriptionStatus, currentUser, ValidationStateSuspendLambda(2, this))

    // the models with their enabled and lock states for the current prompt
    val uiState = combine(appRemoteDataViewModel.models, predictionViewModel.predictionFlow, subscriptionStatusViewModel.subscriptionStatus, currentUser) { models, prediction, status, user ->
        buildPredictionModels(models, prediction, status, user).toImmutableList()
    }

    // the style tags, visible and selected as the chosen tags allow
    val contentGate = combine(appRemoteDataViewModel.styleTemplates, uiStateViewModel.styleFlow, ViewStateSuspendLambda(2, this))

    /**
     * This is the same flow object as modelFlow, exposed under another name for the helpers that
     * take the observer.
     */
    val startupState = uiStateViewModel.modelFlow

    // the AI edits offered to this user
    val menuSource = combine(currentUser, remoteConfigViewModel.rawConfig, ViewStateSuspendLambda(1, this)) as Flow<List<AIEditAction>>

    /**
     * coroutineScope suspends until all children end, and the collected flows keep collecting, so
     * this call normally returns only on cancellation. A child that throws cancels its siblings as
     * well.
     */
    private suspend fun collectFlows() = coroutineScope {
        // The observer is passed to each helper so it reads the same view-model instances and
        // derived flows declared above.
        val owner = this@MainScreenObserver
        // output data flows
        launch(block = AiEditCollectCoroutine(owner))
        launch { PredictionPoller(owner).run() }
        launch { ParallelCollectJob(owner).run() }
        // The flow returned by the provider is collected into a ViewStateEmitter built with the
        // observer and a number, the pattern most launches below follow.
        launch { CombinedFlowsProvider(owner, 0)().collect(ViewStateEmitter(owner, 6)) }
        launch { ProfileRefreshCoroutine(owner)() }
        launch { collectViewState() }
        launch { CollectFlowLambda2(owner).invoke() }
        launch { CollectStateJob(owner).run(this) }
        launch { FlowCollector2(owner) }
        launch { CombinedStateCoroutine2(owner)() }
        launch { CollectUiEventsLambda(owner).invoke() }
        launch { UpdateStreamJob(owner).run() }
        launch { PredictionFlowCollector2(owner).run() }
        launch { collectCombinedState() }
        launch { collectCombinedFlows() }
        launch {
            val builder = ScreenDataBuilder(owner)
            // combine emits only after all five sources have emitted once, then recomputes the
            // style groups whenever any one of them changes.
            val styleGroups = combine(appRemoteDataViewModel.styleTemplates, appRemoteDataViewModel.apiUrlKey, uiStateViewModel.styleFlow, subscriptionStatusViewModel.subscriptionStatus, currentUser, builder::buildStyleGroups)
            // styleFlow and styleTemplates feed both this combine and styleGroups. A single change
            // to either can therefore produce two emissions here: one directly and one through the
            // rebuilt groups.
            combine(uiStateViewModel.pipelineFlow, styleGroups, uiStateViewModel.styleFlow, uiStateViewModel.templateFlow, appRemoteDataViewModel.styleTemplates, builder::buildStylesState)
                .collect(ViewStateEmitter(owner, 23))
        }
        // menuSource joins this combine, so the offered AI edits are part of the prediction state
        // the builder produces.
        launch { combine(predictionViewModel.searchListingFlow, ephemeralDataViewModel.values, profileViewModel.profileState, menuSource, deviceViewModel.deviceInfo, ScreenDataBuilder(owner)::buildPredictionState).collect(ViewStateEmitter(owner, 28)) }
        launch { onboardingViewModel.onboardingState.collect(ViewStateEmitter(owner, 14)) }
        launch { combine(cropImageViewModel.cropImageRequests, predictionViewModel.predictionFlow, deviceViewModel.deviceInfo, ValidationStateSuspendLambda(1, owner)).collect(ViewStateEmitter(owner, 3)) }
        // deviceInfo is collected here on its own and also inside several combines, each of which
        // subscribes to it separately.
        launch { deviceViewModel.deviceInfo.collect(ViewStateEmitter(owner, 16)) }
        launch { combine(preferencesViewModel.userPreferencesState, deviceViewModel.deviceInfo, ViewStateSuspendLambda(4, owner)).collect(ViewStateEmitter(owner, 4)) }
        launch { combine(deviceViewModel.deviceInfo, navigationViewModel.stateFlow, ViewStateSuspendLambda(5, owner)).collect(ViewStateEmitter(owner, 10)) }
        // The subscription status is paired with the reachability key, and the lambda maps each
        // pair before it is emitted.
        launch { combine(subscriptionStatusViewModel.subscriptionStatus, paywallViewModel.reachabilityKey, ViewStateSuspendLambda(7, owner)).collect(ViewStateEmitter(owner, 18)) }
        // the paywall of the placement asked for, among those loaded
        launch { combine(remoteConfigViewModel.rawConfig, adViewModel.settingsStateFlow, deviceViewModel.deviceInfo, paywallViewModel.reachabilityKey, ::findPaywall).collect(ViewStateEmitter(owner, 15)) }
        // a prediction waited for on the loading screen goes on to its result
        launch {
            // The status flow below is built in a block passed together with a list holding only
            // LoadingPredictionRoute.INSTANCE, alongside the navigation state.
            navigationViewModel.stateFlow.launchInScope(listOf(LoadingPredictionRoute.INSTANCE)) {
                // dropWhile discards statuses only until the first Running; after that every
                // status passes, including finished ones. For example, Succeeded, Running,
                // Succeeded reaches the collector as Running, Succeeded, so a stale result is not
                // acted on.
                predictionViewModel.listingFlow.map { it.prediction.predictionStatus() }.dropWhile { it !is PredictionStatus.Running }
            }.collect(PredictionStatusCollectorHelper.collectPredictionStatus(predictionViewModel, navigationViewModel))
        }
        // view-state updates and style picks from the screens
        launch { uiStateViewModel.errorEventsFlow.collect(ViewStateEmitter(owner, 26)) }
        // Navigation events, like error events above, go to an emitter of their own number.
        launch { uiStateViewModel.navigationEventsFlow.collect(ViewStateEmitter(owner, 27)) }
        // Message events go to the StyleEventHandler, not a ViewStateEmitter, so they are handled
        // as style picks.
        launch { uiStateViewModel.messageEventsFlow.collect(StyleEventHandler(owner)) }
    }
}
