package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.state.StateHolder
import app.viewmodel.AdViewModel
import app.viewmodel.AlleDorViewModel
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.AppRemoteDataViewModel
import app.viewmodel.AuthViewModel
import app.viewmodel.ChatViewModel
import app.viewmodel.CropImageViewModel
import app.viewmodel.DeviceViewModel
import app.viewmodel.DiagnosticsViewModel
import app.viewmodel.EphemeralDataViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.OnboardingViewModel
import app.viewmodel.PaywallViewModel
import app.viewmodel.PermissionViewModel
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SubscriptionStatusViewModel
import app.viewmodel.UserPreferencesViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MainScreenObserver(
    private val appRemoteDataViewModel: AppRemoteDataViewModel,
    private val uiStateViewModel: AlleDorViewModel,
    private val predictionViewModel: PredictionViewModel,
    private val subscriptionStatusViewModel: SubscriptionStatusViewModel,
    private val onboardingViewModel: OnboardingViewModel,
    private val remoteConfigViewModel: RemoteConfigViewModel,
    private val profileViewModel: ProfileViewModel,
    private val ephemeralDataViewModel: EphemeralDataViewModel,
    private val preferencesViewModel: UserPreferencesViewModel,
    private val deviceViewModel: DeviceViewModel,
    private val adViewModel: AdViewModel,
    private val diagnosticsViewModel: DiagnosticsViewModel,
    private val paywallViewModel: PaywallViewModel,
    private val authViewModel: AuthViewModel,
    private val navigationViewModel: NavigationViewModel,
    private val inputValidationViewModel: InputValidationViewModel,
    private val cropImageViewModel: CropImageViewModel,
    private val permissionViewModel: PermissionViewModel,
    private val chatViewModel: ChatViewModel,
    private val appState: StateFlow<AppState>,
    eventLogger: AnalyticsTrackerImpl,
    private val serviceManagerViewModel: AdManagerViewModel
) : LifecycleEventObserver {

    private val eventLogger: AnalyticsTracker = eventLogger

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                source.lifecycleScope.launch {
                    collectFlows()
                }
            }
            else -> {}
        }
    }

    private val updateMappers = UpdateMappers()

    // navigation derived from the remote, prediction, subscription and user states
    private val userNavigationFlow = combine(
        appRemoteDataViewModel.appRemoteState,
        predictionViewModel.predictionState,
        subscriptionStatusViewModel.subscriptionState,
        authViewModel.userState,
    ) { appRemoteState, predictionState, subscriptionState, userState ->
        val navigationCommands = mutableListOf<AuthAction>()
        // A missing user shows progress only when the remote state is ImageServerRemote; otherwise
        // the sign-in button is shown.
        when (userState) {
            is UserNull -> {
                if (appRemoteState == ImageServerRemote) {
                    navigationCommands += NavigateTo(PROGRESS)
                } else {
                    navigationCommands += ShowGsiButton
                }
            }

            is UserLoading -> {
                navigationCommands += NavigateTo(PROGRESS)
            }

            is UserReady -> {
                navigationCommands += LoadCachedToken
            }
        }
        // The subscription update is built from the list before it is appended, so it sees only
        // the user-state commands.
        navigationCommands + SubscriptionStatusNavUpdate(
            subscriptionState,
            navigationCommands
        )
    }

    /**
     * The remote config is combined but not read, so a config change re-emits the same commands
     * for the current auth state.
     */
    private val configNavigationFlow = combine(
        authViewModel.authState,
        remoteConfigViewModel.remoteConfig
    ) { authState, remoteConfig ->
        val navigationCommands = mutableListOf<AuthAction>()
        if (authState is UserReady) {
            // A ready user with an empty current token stays on progress until a token arrives;
            // any token opens chat.
            if (authState.user.currentToken.isEmpty()) {
                navigationCommands += NavigateTo(PROGRESS)
            } else {
                navigationCommands += NavigateTo(CHAT)
            }
        }
        navigationCommands
    }

    private val serverNavigationFlow = combine(
        appRemoteDataViewModel.serverState,
        uiStateViewModel.uiState
    ) { serverState, uiState ->
        val navigationCommands = mutableListOf<AuthAction>()
        when (serverState) {
            MaintenanceMode -> {
                navigationCommands += NavigateTo(SPLASH)
            }
            else -> {
                // Progress is shown until uiState.progress reaches 1, for example 0.5 still shows
                // it; maintenance mode shows the splash instead.
                if (uiState.progress < 1f) {
                    navigationCommands += NavigateTo(PROGRESS)
                }
            }
        }
        navigationCommands
    }

    private val accountNavigationFlow = combine(
        appRemoteDataViewModel.serverState,
        subscriptionStatusViewModel.subscriptionState,
        authViewModel.currentUser.map { it !is UserNull }
    ) { serverState, subscriptionState, loggedIn ->
        val navigationCommands = mutableListOf<AuthAction>()
        // In maintenance mode this flow emits only the subscription update.
        if (serverState != MaintenanceMode) {
            if (loggedIn)
                navigationCommands += NavigateTo(CHAT)
            else
                navigationCommands += NavigateTo(PROGRESS)
        }
        // Same ordering as the user flow: the subscription update sees only the login-based
        // commands.
        navigationCommands + SubscriptionStatusNavUpdate(
            subscriptionState,
            navigationCommands
        )
    }

    private val generationNavigationFlow = combine(
        appRemoteDataViewModel.serverState,
        appRemoteDataViewModel.remoteData,
        uiStateViewModel.uiState,
        subscriptionStatusViewModel.subscriptionState,
        authViewModel.userState,
    ) { serverState, remoteData, uiState, subscriptionState, userState ->
        val navigationCommands = mutableListOf<AuthAction>()
        // Only an ImageGenerated state outside maintenance acts here. An active subscription
        // resets the ad counter; a missing subscription counts as not premium and shows the
        // subscription page.
        if (serverState != MaintenanceMode && uiState.state is ImageGenerated) {
            val isPremium = userState is UserReady &&
                (userState.user.subscription?.hasActiveSub == true)
            if (isPremium) {
                navigationCommands += ResetAdCounter
            } else {
                navigationCommands += ShowSubscriptionPage
            }
        }
        navigationCommands
    }

    // data flows
    private suspend fun collectOnboardingFlow() = onboardingViewModel.onboardingState.collect {
        it.mapPersist(updateMappers, uiStateViewModel, ephemeralDataViewModel)
            .onFailure { message -> appState.value.showSnackbar(message) }
            .onSuccess { map -> UpdateBehavior.processUpdates(map) }
    }

    /**
     * The device collector passes the app state flow itself and the ad view model as the
     * interstitial ad target.
     */
    private suspend fun collectDeviceFlow() = deviceViewModel.deviceState.collect {
        it.mapPersist(updateMappers, appState, interstitialAdReadyViewModel = adViewModel)
            .onFailure { message -> appState.value.showSnackbar(message) }
            .onSuccess { map -> UpdateBehavior.processUpdates(map) }
    }

    private suspend fun collectUiFlow() = uiStateViewModel.uiUpdates.collect {
        it.mapPersist(updateMappers, ephemeralDataViewModel, predictionViewModel)
            .onFailure { message -> appState.value.showSnackbar(message) }
            .onSuccess { map -> UpdateBehavior.processUpdates(map) }
    }

    private suspend fun collectHeldStateFlow(holder: StateHolder<StateFlow<AppState>>) = holder.value.collect {
        it.mapPersist(updateMappers, permissionViewModel)
            .onFailure { message -> appState.value.showSnackbar(message) }
            .onSuccess { map -> UpdateBehavior.processUpdates(map) }
    }

    private suspend fun collectUiEventFlow() = uiStateViewModel.uiEvents.collect {
        it.mapPersist(updateMappers, navigationViewModel)
            .onFailure { message -> appState.value.showSnackbar(message) }
            .onSuccess { map -> UpdateBehavior.processUpdates(map) }
    }

    private suspend fun collectUiActionFlow() = uiStateViewModel.uiActions.collect {
        it.mapPersist(updateMappers, paywallViewModel)
            .onFailure { message -> appState.value.showSnackbar(message) }
            .onSuccess { map -> UpdateBehavior.processUpdates(map) }
    }

    /**
     * coroutineScope does not return until every child collector ends, and a failure in one
     * cancels the others.
     */
    private suspend fun collectFlows() = coroutineScope {
        // output data flows
        launch { collectUiFlow() }
        launch { collectOnboardingFlow() }
        launch { collectDeviceFlow() }
        // The app state is wrapped in a new StateHolder when collection starts.
        launch { collectHeldStateFlow(StateHolder(appState)) }
        launch { collectUiEventFlow() }
        launch { collectUiActionFlow() }

        // derived navigation flows
        listOf(
            userNavigationFlow,
            configNavigationFlow,
            serverNavigationFlow,
            accountNavigationFlow,
            generationNavigationFlow,
        ).forEach { flow ->
            launch {
                // Every emission is forwarded, including an empty command list.
                flow.collect { commands -> navigationViewModel.sendNavigationUpdate(commands) }
            }
        }
    }
}
