package app.core

import ads.AdConsentObserver
import ads.AppRemoteDataManager
import app.lambda.ActionDispatcher
import app.lambda.SwitchingFunction1
import app.ui.compose.AppLaunchObserver
import app.viewmodel.BillingState
import app.viewmodel.BlockedUsersViewModel
import app.viewmodel.ChatViewModel
import app.viewmodel.CropImageViewModel
import app.viewmodel.DiagnosticsViewModel
import app.viewmodel.ErrorState
import app.viewmodel.OnboardingViewModel
import app.viewmodel.ReachabilityState
import app.viewmodel.SelectProfileViewModel
import app.viewmodel.SubscriptionStatusViewModel
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel
import com.telvorix.alledor.feature.follow_stats.presentation.FollowStatsViewModel
import com.telvorix.alledor.feature.followers.presentation.FollowersViewModel

// Builds the object selected by index for MainActivity; 28 and above run permission requests instead.
class ViewModelFactory(private val activity: MainActivity, val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        // The property is copied into a local once, so every branch reads the same activity
        // reference for the whole call.
        val activity = activity
        // Each call builds a new instance; nothing is cached. Calling invoke() twice with the same
        // index gives two separate objects that share the registry's view models.
        return when (index) {
            0 -> {
                val vm = activity.viewModelRegistry
                StartupObserver(
                    searchViewModel = vm.searchViewModel,
                    accountViewModel = vm.accountViewModel,
                    homeViewModel = vm.homeViewModel,
                    exportViewModel = vm.promptViewModel,
                    userViewModel = vm.userViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    onNavigateToSearch = ActivityActionFactory(activity, 2)
                )
            }

            1 -> {
                val vm = activity.viewModelRegistry
                AppLifecycleObserver(
                    activity = activity,
                    notificationViewModel = vm.notificationViewModel,
                    accountViewModel = vm.accountViewModel,
                    historyViewModel = vm.historyViewModel,
                    exportViewModel = vm.promptViewModel,
                    billingViewModel = vm.billingViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                )
            }

            2 -> {
                val vm = activity.viewModelRegistry
                // Cases 2 and 3 build the same type and differ only in the second view model,
                // profile versus history. Keep their argument order in step with the constructor.
                DiagnosticsObserver(activity, vm.profileViewModel, vm.adManagerViewModel)
            }

            3 -> {
                val vm = activity.viewModelRegistry
                DiagnosticsObserver(activity, vm.historyViewModel, vm.adManagerViewModel)
            }

            4 -> {
                val vm = activity.viewModelRegistry
                PredictionStateHolder(
                    activity = activity,
                    accountViewModel = vm.accountViewModel,
                    profileViewModel = vm.profileViewModel,
                    billingViewModel = vm.billingViewModel,
                    userMessageViewModel = vm.sessionViewModel.value as UserMessageViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    onRequestStoragePermission = ViewModelFactory(activity, 28)
                )
            }

            5 -> {
                val vm = activity.viewModelRegistry
                ActivityLifecycleObserver(
                    activity = activity,
                    notificationViewModel = vm.notificationViewModel,
                    searchViewModel = vm.searchViewModel,
                    detailViewModel = vm.detailViewModel,
                    exportViewModel = vm.promptViewModel,
                    userViewModel = vm.userViewModel,
                    billingViewModel = vm.billingViewModel,
                    adManagerViewModel = vm.adManagerViewModel
                )
            }

            6 -> {
                val vm = activity.viewModelRegistry
                StartupObserver3(
                    searchViewModel = vm.searchViewModel,
                    notificationViewModel = vm.notificationViewModel,
                    userViewModel = vm.userViewModel,
                    detailViewModel = vm.detailViewModel,
                    billingViewModel = vm.billingViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    intentExtras = activity.getIntent().getExtras(),
                    onDeepLinkClick = ClickHandlerFactory(activity, 3)
                )
            }

            7 -> {
                val vm1 = activity.appUpdateHandler
                val vm = activity.viewModelRegistry
                // This overload takes the update handler plus three view models. Cases 2 and 3 use
                // a different three-argument overload that takes the activity.
                DiagnosticsObserver(vm1, vm.notificationViewModel, vm.billingViewModel, vm.adManagerViewModel)
            }

            8 -> {
                val vm = activity.viewModelRegistry
                StartupObserver2(
                    accountViewModel = vm.accountViewModel,
                    exportViewModel = vm.promptViewModel,
                    billingState = vm.subscriptionViewModel.value as BillingState,
                    homeViewModel = vm.homeViewModel,
                    adManagerViewModel = vm.adManagerViewModel
                )
            }

            9 -> {
                val vm = activity.viewModelRegistry
                BlockedUsersObserver(
                    activity = activity,
                    homeViewModel = vm.homeViewModel,
                    blockViewModel = vm.imageViewModel.value as BlockedUsersViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    historyViewModel = vm.historyViewModel,
                    billingViewModel = vm.billingViewModel
                )
            }

            10 -> {
                val vm = activity.viewModelRegistry
                FollowersScreenObserver(
                    activity = activity,
                    followersViewModel = vm.followersViewModel.value as FollowersViewModel,
                    followStatsViewModel = vm.followStatsViewModel.value as FollowStatsViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    blockViewModel = vm.imageViewModel.value as BlockedUsersViewModel,
                    exportViewModel = vm.promptViewModel,
                    selectProfileViewModel = vm.draftViewModel.value as SelectProfileViewModel,
                    homeViewModel = vm.homeViewModel,
                    billingViewModel = vm.billingViewModel,
                    historyViewModel = vm.historyViewModel
                )
            }

            11 -> {
                val vm = activity.viewModelRegistry
                BlockListViewModel(
                    detailViewModel = vm.detailViewModel,
                    userViewModel = vm.userViewModel,
                    adManagerViewModel = vm.adManagerViewModel
                )
            }

            12 -> {
                val vm = activity.viewModelRegistry
                FeedLifecycleObserver(
                    activity = activity,
                    feedViewModel = vm.feedViewModel.value as FeedViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    searchViewModel = vm.searchViewModel,
                    tutorialViewModel = vm.tutorialViewModel,
                    selectProfileViewModel = vm.draftViewModel.value as SelectProfileViewModel,
                    homeViewModel = vm.homeViewModel,
                    exportViewModel = vm.promptViewModel,
                    detailViewModel = vm.detailViewModel,
                    blockViewModel = vm.imageViewModel.value as BlockedUsersViewModel,
                    followStatsViewModel = vm.followStatsViewModel.value as FollowStatsViewModel,
                    billingViewModel = vm.billingViewModel,
                    historyViewModel = vm.historyViewModel
                )
            }

            13 -> {
                val vm = activity.viewModelRegistry
                GalleryViewModel(
                    activity = activity,
                    detailViewModel = vm.detailViewModel,
                    searchViewModel = vm.searchViewModel,
                    userViewModel = vm.userViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    settingsDataStore = activity.settingsDataStore,
                    billingViewModel = vm.billingViewModel
                )
            }

            14 -> {
                val vm = activity.viewModelRegistry
                PredictionCoordinator(
                    activity = activity,
                    userViewModel = vm.userViewModel,
                    filterViewModel = vm.filterViewModel.value as ChatViewModel,
                    accountViewModel = vm.accountViewModel,
                    searchViewModel = vm.searchViewModel,
                    exportViewModel = vm.promptViewModel,
                    draftViewModel = vm.draftViewModel.value as SelectProfileViewModel,
                    shareViewModel = vm.shareViewModel,
                    feedViewModel = vm.feedViewModel.value as FeedViewModel,
                    reportViewModel = vm.reportViewModel.value as OnboardingViewModel,
                    styleViewModel = vm.styleViewModel.value as DiagnosticsViewModel,
                    deviceViewModel = vm.deviceViewModel,
                    detailViewModel = vm.detailViewModel,
                    notificationViewModel = vm.notificationViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    historyViewModel = vm.historyViewModel,
                    billingViewModel = vm.billingViewModel,
                    generatorViewModel = vm.generatorViewModel,
                    homeViewModel = vm.homeViewModel,
                    createViewModel = vm.createViewModel,
                    profileViewModel = vm.profileViewModel,
                    cameraViewModel = vm.cameraViewModel.value as CropImageViewModel,
                    sessionViewModel = vm.sessionViewModel.value as UserMessageViewModel,
                    tutorialViewModel = vm.tutorialViewModel,
                    tagViewModel = vm.tagViewModel.value as SubscriptionStatusViewModel,
                    onLaunchSignIn = ActivityActionFactory(activity, 0),
                    onLaunchSignInWithCoroutine = ActivityActionFactory(activity, 1)
                )
            }

            15 -> {
                val vm = activity.viewModelRegistry
                EventFlowHolder(vm.billingViewModel, vm.historyViewModel)
            }

            16 -> {
                val vm = activity.viewModelRegistry
                ViewModelLifecycleObserver(
                    adManagerViewModel = vm.adManagerViewModel,
                    homeViewModel = vm.homeViewModel,
                    searchViewModel = vm.searchViewModel,
                    ratingViewModel = vm.promptViewModel,
                    accountViewModel = vm.accountViewModel,
                    billingViewModel = vm.billingViewModel
                )
            }

            17 -> {
                val vm = activity.viewModelRegistry
                OnboardingObserver(
                    onboardingViewModel = vm.reportViewModel.value as OnboardingViewModel,
                    notificationViewModel = vm.notificationViewModel,
                    searchViewModel = vm.searchViewModel,
                    userViewModel = vm.userViewModel,
                    homeViewModel = vm.homeViewModel,
                    detailViewModel = vm.detailViewModel,
                    deviceViewModel = vm.deviceViewModel,
                    historyViewModel = vm.historyViewModel,
                    onSkip = ClickHandlerFactory(activity, 4),
                    onAction = ActivityLoadCoroutine(activity, null),
                    billingViewModel = vm.billingViewModel,
                    adManagerViewModel = vm.adManagerViewModel
                )
            }

            18 -> {
                val vm = activity.viewModelRegistry
                AppLifecycleObserver(
                    filterViewModel = vm.filterViewModel.value as ChatViewModel,
                    userViewModel = vm.userViewModel,
                    accountViewModel = vm.accountViewModel,
                    homeViewModel = vm.homeViewModel,
                    notificationViewModel = vm.notificationViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    historyViewModel = vm.historyViewModel
                )
            }

            19 -> {
                val vm = activity.viewModelRegistry
                AppLaunchObserver(
                    onValidationEvent = vm.promptViewModel.validation,
                    pairedDevice = vm.accountViewModel.searchListingFlow,
                    detailUiState = vm.accountViewModel.predictionFlow,
                    searchUiState = vm.createViewModel.uiStateFlow,
                    user = vm.homeViewModel.authStatus,
                    searchViewModel = vm.searchViewModel.stateFlow,
                    profile = vm.promptViewModel.profile,
                    userPreferences = vm.detailViewModel.userPreferences,
                    feedManagerViewModel = vm.createViewModel.feedStateFlow,
                    profileManagerViewModel = vm.createViewModel.profileStateFlow,
                    apiUrlKey = vm.generatorViewModel.apiUrlKey,
                    prompt = vm.tutorialViewModel.promptFlow,
                    apiRetryKey = vm.generatorViewModel.apiRetryKey,
                    apiTimeoutKey = vm.generatorViewModel.apiTimeoutKey,
                    rawConfig = vm.notificationViewModel.rawConfig,
                    userFollowStats = (vm.followStatsViewModel.value as FollowStatsViewModel).userFollowStats,
                    diagnosticsKey = (vm.styleViewModel.value as DiagnosticsViewModel).diagnosticsKey,
                    reachabilityKey = (vm.galleryViewModel.value as ReachabilityState).reachabilityKey,
                    downloadKey = vm.profileViewModel.downloadKey,
                    pendingLaunch = (vm.authViewModel.value as InputValidationViewModel).validationFlow,
                    adManagerViewModelAdState = vm.createViewModel.adStateFlow,
                    settingsManagerViewModelSettingsState = vm.createViewModel.settingsStateFlow,
                    adManagerViewModelBannerState = vm.createViewModel.bannerStateFlow,
                    values = vm.shareViewModel.values,
                    predictionListeners = vm.accountViewModel.detailFlow,
                    deviceKey = vm.deviceViewModel.deviceKey,
                    subscriptionKey = (vm.tagViewModel.value as SubscriptionStatusViewModel).subscriptionKey,
                    searchListingFlow = vm.accountViewModel.listingFlow,
                    actionsFlow = vm.tutorialViewModel.actionsFlow,
                    model = vm.tutorialViewModel.modelFlow,
                    pipelineFlow = vm.tutorialViewModel.pipelineFlow,
                    selectedProfile = (vm.draftViewModel.value as SelectProfileViewModel).profile,
                    prompts = vm.tutorialViewModel.selectionFlow,
                    energy = vm.tutorialViewModel.uiFlow,
                    topTags = vm.tutorialViewModel.templateFlow,
                    selectedImageResult = vm.tutorialViewModel.tagsFlow,
                    predictedResult = vm.tutorialViewModel.predictionFlow,
                    pickImageResult = vm.tutorialViewModel.categoriesFlow,
                    viewModel2 = vm.tutorialViewModel.imageSelectionFlow,
                    deviceKey2 = vm.deviceViewModel.deviceKey2,
                    errorState = vm.adViewModel.value as ErrorState
                )
            }

            20 -> {
                val activity1 = activity
                AuthCoordinator(
                    activity1,
                    activity1.viewModelRegistry.homeViewModel,
                    activity1.viewModelRegistry.promptViewModel,
                    activity1.viewModelRegistry.detailViewModel,
                    activity1.viewModelRegistry.adManagerViewModel,
                    activity1.viewModelRegistry.userViewModel,
                    activity1.viewModelRegistry.deviceViewModel,
                    activity1.viewModelRegistry.historyViewModel,
                    activity1.googleSignInHandler,
                    activity1.viewModelRegistry.billingViewModel
                )
            }

            21 -> {
                val vm = activity.viewModelRegistry
                RemoteConfigObserver(
                    notificationViewModel = vm.notificationViewModel,
                    billingViewModel = vm.billingViewModel,
                    homeViewModel = vm.homeViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    accountViewModel = vm.accountViewModel,
                    historyViewModel = vm.historyViewModel,
                    deviceViewModel = vm.deviceViewModel
                )
            }

            22 -> {
                val vm = activity.viewModelRegistry
                AppRemoteDataManager(
                    activity = activity,
                    generatorViewModel = vm.generatorViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    deviceViewModel = vm.deviceViewModel,
                    billingViewModel = vm.billingViewModel,
                    historyViewModel = vm.historyViewModel
                )
            }

            23 -> {
                val activity1 = activity
                ProfileManager(
                    context = activity1.getApplicationContext(),
                    accountViewModel = activity1.viewModelRegistry.accountViewModel,
                    homeViewModel = activity1.viewModelRegistry.homeViewModel,
                    billingState = activity1.viewModelRegistry.subscriptionViewModel.value as BillingState,
                    adManagerViewModel = activity1.viewModelRegistry.adManagerViewModel,
                    tutorialViewModel = activity1.viewModelRegistry.tutorialViewModel,
                    detailViewModel = activity1.viewModelRegistry.detailViewModel,
                    searchViewModel = activity1.viewModelRegistry.searchViewModel,
                    billingViewModel = activity1.viewModelRegistry.billingViewModel,
                    shareViewModel = activity1.viewModelRegistry.shareViewModel,
                    userViewModel = activity1.viewModelRegistry.userViewModel,
                    userMessageViewModel = activity1.viewModelRegistry.sessionViewModel.value as UserMessageViewModel,
                    historyViewModel = activity1.viewModelRegistry.historyViewModel
                )
            }

            24 -> {
                val vm = activity.viewModelRegistry
                AppStartupObserver(
                    activity = activity,
                    homeViewModel = vm.homeViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    detailViewModel = vm.detailViewModel,
                    tagViewModel = vm.tagViewModel.value as SubscriptionStatusViewModel,
                    exportViewModel = vm.promptViewModel,
                    adViewModel = vm.galleryViewModel.value as ReachabilityState,
                    billingViewModel = vm.billingViewModel,
                    historyViewModel = vm.historyViewModel,
                    deviceViewModel = vm.deviceViewModel
                )
            }

            25 -> {
                val vm = activity.viewModelRegistry
                AdConsentObserver(
                    activity = activity,
                    createViewModel = vm.createViewModel,
                    notificationViewModel = vm.notificationViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    styleViewModel = vm.styleViewModel.value as DiagnosticsViewModel,
                    detailViewModel = vm.detailViewModel,
                    billingViewModel = vm.billingViewModel,
                    homeViewModel = vm.homeViewModel,
                    ratingViewModel = vm.promptViewModel,
                    accountViewModel = vm.accountViewModel,
                    tagViewModel = vm.tagViewModel.value as SubscriptionStatusViewModel,
                    deviceViewModel = vm.deviceViewModel
                )
            }

            26 -> {
                val vm = activity.viewModelRegistry
                ProfileManager2(
                    activity = activity,
                    accountViewModel = vm.promptViewModel,
                    homeViewModel = vm.homeViewModel,
                    historyViewModel = vm.historyViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    deviceViewModel = vm.deviceViewModel,
                    onLaunchSignInWithCoroutine = CoroutineLauncher(activity, null),
                    onNavigateToSearch = ViewModelFactory(activity, 29),
                    billingViewModel = vm.billingViewModel
                )
            }

            27 -> {
                val vm = activity.viewModelRegistry
                TokenSessionObserver(
                    homeViewModel = vm.homeViewModel,
                    billingViewModel = vm.billingViewModel,
                    adManagerViewModel = vm.adManagerViewModel,
                    historyViewModel = vm.historyViewModel,
                    deviceViewModel = vm.deviceViewModel,
                    activity = activity
                )
            }

            // Indices 28 and above are not builders; they start permission requests and return
            // Unit. The callback is assigned before launch() so the requester already holds its
            // handler when the result is delivered. Reassigning it here replaces any callback set
            // by an earlier request.
            28 -> {
                val pg = activity.notificationPermissionRequester
                pg.resultCallback = ActionDispatcher(activity, 17)
                pg.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                // Unit is returned explicitly so this branch still satisfies the Any return type
                // of invoke().
                Unit
            }

            else -> {
                // Every index that is not 0 through 28 lands here, including 29, which case 26
                // passes as onNavigateToSearch. A negative or unexpected index also triggers a
                // notification-permission request rather than failing.
                activity.notificationPermissionRequester.requestNotificationPermission(SwitchingFunction1(29))
                Unit
            }
        }
    }
}
