/*
 * Maps an integer index either to a newly built observer or coordinator, wired from MainActivity's
 * viewModelRegistry, or to a permission request run for its side effect. The class is a
 * Function0<Any>, so the index is fixed when the factory is constructed, and each invoke call runs
 * the matching branch again. For indices 0 through 27 that means a fresh constructor call every
 * time, while 28 and every other value launch a request and return Unit. Branches 4 and 26 pass
 * further ViewModelFactory instances (indices 28 and 29) as arguments, so those requests happen
 * only when the receiving object invokes them. All inputs come from the activity: its registry
 * plus a few helpers it holds directly, all read while invoke runs.
 */
package app.core

import ads.AdConsentObserver
import android.content.Intent
import ads.AppRemoteDataManager
import app.ui.compose.AppLaunchObserver
import app.ui.compose.ScreenRoute
import app.viewmodel.BillingState
import app.viewmodel.BlockedUsersViewModel
import app.viewmodel.ChatViewModel
import app.viewmodel.CropImageViewModel
import app.viewmodel.DiagnosticsViewModel
import app.viewmodel.ErrorState
import app.viewmodel.NotificationPermissionChecker
import app.viewmodel.OnboardingViewModel
import app.viewmodel.ReachabilityState
import app.viewmodel.SelectProfileViewModel
import app.viewmodel.SubscriptionStatusViewModel
import com.jakewharton.processphoenix.ProcessPhoenix
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel
import com.telvorix.alledor.feature.follow_stats.presentation.FollowStatsViewModel
import com.telvorix.alledor.feature.followers.presentation.FollowersViewModel

// Builds the object selected by index for MainActivity; 28 and above run permission requests instead.
class ViewModelFactory(private val activity: MainActivity, val index: Int) : Function0<Any> {
    /**
     * Returns Any because the branches produce unrelated types, so a caller needing the concrete
     * type has to cast. For example, ViewModelFactory(activity, 15).invoke() yields an
     * EventFlowHolder, while ViewModelFactory(activity, 29).invoke() yields Unit after asking for
     * notification permission.
     */
    override fun invoke(): Any {
        // The local copy shadows the constructor property, so every branch below reads the same
        // activity reference.
        val activity = activity
        // Only the literal values 0 to 28 have their own branch; negative numbers and anything
        // above 28 fall through to the else branch.
        return when (index) {
            0 -> {
                // vm is the activity's viewModelRegistry, looked up again on each invoke rather
                // than stored in the factory.
                val vm = activity.viewModelRegistry
                // Index 0 wires six registry view models plus ActivityActionFactory(activity, 2).
                // Parameter names here often differ from the registry property they receive
                // (navigationViewModel gets searchViewModel, authViewModel gets homeViewModel), so
                // edits must keep the pairs exactly as written.
                StartupObserver(
                    navigationViewModel = vm.searchViewModel,
                    predictionViewModel = vm.accountViewModel,
                    authViewModel = vm.homeViewModel,
                    profileViewModel = vm.promptViewModel,
                    appActionViewModel = vm.userViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    activityActionFactory = ActivityActionFactory(activity, 2)
                )
            }

            1 -> {
                val vm = activity.viewModelRegistry
                // Index 1 passes the activity as a plain context together with six view models;
                // billingViewModel is handed in as eventLogger, as in most branches below.
                NotificationObserver(
                    context = activity,
                    remoteConfigViewModel = vm.notificationViewModel,
                    predictionViewModel = vm.accountViewModel,
                    firebaseViewModel = vm.historyViewModel,
                    profileViewModel = vm.promptViewModel,
                    eventLogger = vm.billingViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                )
            }

            // The PermissionObserver arguments are positional, so their order must match its
            // constructor.
            2 -> {
                val vm = activity.viewModelRegistry
                // Cases 2 and 3 take the same three arguments except the second view model:
                // storage permissions (download manager) versus Firebase start-up (history).
                PermissionObserver(activity, vm.profileViewModel, vm.adManagerViewModel)
            }

            3 -> {
                val vm = activity.viewModelRegistry
                FirebaseObserver(activity, vm.historyViewModel, vm.adManagerViewModel)
            }

            4 -> {
                val vm = activity.viewModelRegistry
                // Index 4 hands over ViewModelFactory(activity, 28) as mediaState without invoking
                // it. Only when PredictionStateHolder calls it does the index-28 branch set the
                // result callback and launch the permission request.
                PredictionStateHolder(
                    context = activity,
                    predictionViewModel = vm.accountViewModel,
                    permissionViewModel = vm.profileViewModel,
                    eventLogger = vm.billingViewModel,
                    userMessageViewModel = vm.sessionViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    mediaState = ViewModelFactory(activity, 28)
                )
            }

            5 -> {
                val vm = activity.viewModelRegistry
                // Index 5 receives the activity itself, under the name activity, alongside remote
                // config, navigation, preferences, profile, app action, logging and service
                // manager view models.
                ActivityLifecycleObserver(
                    activity = activity,
                    remoteConfigViewModel = vm.notificationViewModel,
                    navigationViewModel = vm.searchViewModel,
                    preferencesViewModel = vm.detailViewModel,
                    profileViewModel = vm.promptViewModel,
                    appActionViewModel = vm.userViewModel,
                    eventLogger = vm.billingViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel
                )
            }

            6 -> {
                val vm = activity.viewModelRegistry
                // Index 6 reads the launching intent's extras at invoke time, and getExtras()
                // returns null when the intent carries none, so savedState may be null. The
                // launchExtras lambda needs a ScreenRoute argument, because the as cast throws
                // ClassCastException otherwise. It stores that route's string under the
                // "navigation" extra before ProcessPhoenix relaunches MainActivity with the intent
                // in a new process.
                StartupObserver3(
                    navigationViewModel = vm.searchViewModel,
                    remoteConfigViewModel = vm.notificationViewModel,
                    appActionViewModel = vm.userViewModel,
                    preferencesViewModel = vm.detailViewModel,
                    eventLogger = vm.billingViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    savedState = activity.getIntent().getExtras(),
                    // A restart to the route, as MainActivityActions 3 makes it (that class stays
                    // out with the Unsplash picker that it also starts).
                    launchExtras = { route ->
                        val intent = Intent(activity, MainActivity::class.java).putExtra("navigation", (route as ScreenRoute).route)
                        ProcessPhoenix.triggerRebirth(activity, intent)
                    }
                )
            }

            7 -> {
                // appUpdateHandler is taken from the activity, not from the registry, and goes
                // first in the positional list.
                val vm1 = activity.appUpdateHandler
                val vm = activity.viewModelRegistry
                // Takes the update handler plus three view models, where cases 2 and 3 take the
                // activity.
                AppUpdateObserver(vm1, vm.notificationViewModel, vm.billingViewModel, vm.adManagerViewModel)
            }

            8 -> {
                val vm = activity.viewModelRegistry
                // Index 8 takes no context at all, only five view models, with
                // subscriptionViewModel passed as the message relay.
                StartupObserver2(
                    predictionViewModel = vm.accountViewModel,
                    profileViewModel = vm.promptViewModel,
                    messageRelayViewModel = vm.subscriptionViewModel,
                    authViewModel = vm.homeViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel
                )
            }

            9 -> {
                val vm = activity.viewModelRegistry
                // Index 9 passes imageViewModel as blockedUsersViewModel; indices 10 and 12 read
                // the same registry property under that name.
                BlockedUsersObserver(
                    context = activity,
                    authViewModel = vm.homeViewModel,
                    blockedUsersViewModel = vm.imageViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    firebaseViewModel = vm.historyViewModel,
                    eventLogger = vm.billingViewModel
                )
            }

            10 -> {
                val vm = activity.viewModelRegistry
                // Index 10 is the only branch that reads followersViewModel; followStatsViewModel,
                // which it also takes, is read again by index 12 and, through userFollowStats, by
                // index 19.
                FollowersScreenObserver(
                    appContext = activity,
                    followersViewModel = vm.followersViewModel,
                    followStatsViewModel = vm.followStatsViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    blockedUsersViewModel = vm.imageViewModel,
                    profileViewModel = vm.promptViewModel,
                    selectedProfileViewModel = vm.draftViewModel,
                    authViewModel = vm.homeViewModel,
                    eventLogger = vm.billingViewModel,
                    firebaseViewModel = vm.historyViewModel
                )
            }

            11 -> {
                val vm = activity.viewModelRegistry
                // Index 11 needs only preferences, app action and service manager view models, and
                // no context.
                RouteRestoreObserver(
                    preferencesViewModel = vm.detailViewModel,
                    appActionViewModel = vm.userViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel
                )
            }

            12 -> {
                val vm = activity.viewModelRegistry
                // Index 12 takes thirteen arguments. tutorialViewModel goes in as
                // uiStateViewModel, as in index 23, and draftViewModel as
                // selectedProfileViewModel, as in index 10.
                FeedLifecycleObserver(
                    appContext = activity,
                    feedViewModel = vm.feedViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    navigationViewModel = vm.searchViewModel,
                    uiStateViewModel = vm.tutorialViewModel,
                    selectedProfileViewModel = vm.draftViewModel,
                    authViewModel = vm.homeViewModel,
                    profileViewModel = vm.promptViewModel,
                    preferencesViewModel = vm.detailViewModel,
                    blockedUsersViewModel = vm.imageViewModel,
                    followStatsViewModel = vm.followStatsViewModel,
                    eventLogger = vm.billingViewModel,
                    firebaseViewModel = vm.historyViewModel
                )
            }

            13 -> {
                val vm = activity.viewModelRegistry
                // Index 13 pulls settingsDataStore straight from the activity as preferenceStore,
                // next to six registry view models and the activity as context.
                PreferencesObserver(
                    context = activity,
                    preferencesViewModel = vm.detailViewModel,
                    navigationViewModel = vm.searchViewModel,
                    appActionViewModel = vm.userViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    preferenceStore = activity.settingsDataStore,
                    eventLogger = vm.billingViewModel
                )
            }

            14 -> {
                val vm = activity.viewModelRegistry
                // Index 14 mostly reuses the registry property names as parameter names across 24
                // view models; exportViewModel is the odd one, receiving promptViewModel. The two
                // ActivityActionFactory instances, indices 0 and 1, fill onLaunchSignIn and
                // onLaunchSignInWithCoroutine.
                PredictionCoordinator(
                    activity = activity,
                    userViewModel = vm.userViewModel,
                    filterViewModel = vm.filterViewModel,
                    accountViewModel = vm.accountViewModel,
                    searchViewModel = vm.searchViewModel,
                    exportViewModel = vm.promptViewModel,
                    draftViewModel = vm.draftViewModel,
                    shareViewModel = vm.shareViewModel,
                    feedViewModel = vm.feedViewModel,
                    reportViewModel = vm.reportViewModel,
                    styleViewModel = vm.styleViewModel,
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
                    cameraViewModel = vm.cameraViewModel,
                    sessionViewModel = vm.sessionViewModel,
                    tutorialViewModel = vm.tutorialViewModel,
                    tagViewModel = vm.tagViewModel,
                    onLaunchSignIn = ActivityActionFactory(activity, 0),
                    onLaunchSignInWithCoroutine = ActivityActionFactory(activity, 1)
                )
            }

            15 -> {
                val vm = activity.viewModelRegistry
                // Index 15 is one of only two branches, with 19, that pass no adManagerViewModel;
                // EventFlowHolder gets just the billing and history view models, positionally.
                EventFlowHolder(vm.billingViewModel, vm.historyViewModel)
            }

            16 -> {
                val vm = activity.viewModelRegistry
                // Index 16 takes six view models by name and no context.
                ViewModelLifecycleObserver(
                    serviceManagerViewModel = vm.adManagerViewModel,
                    authViewModel = vm.homeViewModel,
                    navigationViewModel = vm.searchViewModel,
                    profileViewModel = vm.promptViewModel,
                    predictionViewModel = vm.accountViewModel,
                    eventLogger = vm.billingViewModel
                )
            }

            17 -> {
                val vm = activity.viewModelRegistry
                // Index 17 uses reportViewModel as the onboarding view model and
                // ActivityActionFactory(activity, 4) as subscriptionViewModel. It passes an empty
                // lambda as paywallViewModel, so invoking that argument does nothing.
                OnboardingObserver(
                    onboardingViewModel = vm.reportViewModel,
                    remoteConfigViewModel = vm.notificationViewModel,
                    navigationViewModel = vm.searchViewModel,
                    appActionViewModel = vm.userViewModel,
                    authViewModel = vm.homeViewModel,
                    preferencesViewModel = vm.detailViewModel,
                    deviceViewModel = vm.deviceViewModel,
                    firebaseViewModel = vm.historyViewModel,
                    subscriptionViewModel = ActivityActionFactory(activity, 4),
                    paywallViewModel = {},
                    eventLogger = vm.billingViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel
                )
            }

            18 -> {
                val vm = activity.viewModelRegistry
                // Index 18 passes filterViewModel under the name chatViewModel; outside this
                // branch filterViewModel appears only in index 14.
                AppLifecycleObserver(
                    chatViewModel = vm.filterViewModel,
                    appActionViewModel = vm.userViewModel,
                    predictionViewModel = vm.accountViewModel,
                    authViewModel = vm.homeViewModel,
                    remoteConfigViewModel = vm.notificationViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    firebaseViewModel = vm.historyViewModel
                )
            }

            19 -> {
                val vm = activity.viewModelRegistry
                // Index 19 differs from the rest: apart from appStateViewModel, it receives
                // individual properties read off the view models, not the view models themselves.
                // AppLaunchObserver therefore holds whatever objects those properties refer to at
                // the moment invoke runs. createViewModel supplies six of them, tutorialViewModel
                // ten and accountViewModel five.
                AppLaunchObserver(
                    profileValidation = vm.promptViewModel.validationState,
                    currentPredictionListing = vm.accountViewModel.searchListingFlow,
                    currentPrediction = vm.accountViewModel.predictionFlow,
                    interstitialAdState = vm.createViewModel.uiStateFlow,
                    authStatus = vm.homeViewModel.authStatusState,
                    currentRoute = vm.searchViewModel.stateFlow,
                    userProfile = vm.promptViewModel.profileState,
                    preferences = vm.detailViewModel.userPreferencesState,
                    rewardAdState = vm.createViewModel.feedStateFlow,
                    lastReward = vm.createViewModel.profileStateFlow,
                    appRemoteData = vm.generatorViewModel.apiUrlKey,
                    styles = vm.generatorViewModel.styleTemplates,
                    models = vm.generatorViewModel.apiRetryKey,
                    suggestions = vm.generatorViewModel.apiTimeoutKey,
                    remoteConfig = vm.notificationViewModel.rawConfig,
                    followStats = vm.followStatsViewModel.userFollowStats,
                    diagnostics = vm.styleViewModel.diagnosticsKey,
                    selnodexPaywalls = vm.galleryViewModel.reachabilityKey,
                    notificationPermission = vm.profileViewModel.downloadKey,
                    inputValidation = vm.authViewModel.validationFlow,
                    adViewData = vm.createViewModel.adStateFlow,
                    showPaywall = vm.createViewModel.settingsStateFlow,
                    houseAdViewData = vm.createViewModel.bannerStateModelFlow,
                    ephemeralData = vm.shareViewModel.values,
                    deletedPrediction = vm.accountViewModel.detailFlow,
                    deviceInfo = vm.deviceViewModel.deviceKey,
                    subscriptionStatus = vm.tagViewModel.subscriptionKey,
                    latestPredictionListing = vm.accountViewModel.listingFlow,
                    styleGroups = vm.tutorialViewModel.categoriesFlow,
                    modelHolders = vm.tutorialViewModel.modelFlow,
                    tags = vm.tutorialViewModel.pipelineFlow,
                    selectedProfile = vm.draftViewModel.profile,
                    loraHolders = vm.tutorialViewModel.selectionFlow,
                    uiStates = vm.tutorialViewModel.uiFlow,
                    selectedStyle = vm.tutorialViewModel.templateFlow,
                    selectedPredictions = vm.tutorialViewModel.tagsFlow,
                    reportedPrediction = vm.tutorialViewModel.predictionFlow,
                    postSignInActions = vm.tutorialViewModel.actionsFlow,
                    imageSelection = vm.tutorialViewModel.imageSelectionFlow,
                    installedPackages = vm.deviceViewModel.deviceKey2,
                    appStateViewModel = vm.adViewModel
                )
            }

            20 -> {
                val activity1 = activity
                // Index 20 passes ten arguments positionally, so their order must track the
                // AuthCoordinator constructor. googleSignInHandler is the one argument taken from
                // the activity rather than the registry.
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
                // Index 21 combines the remote config, prediction, auth, device, history and
                // service manager view models with the logger, and no context.
                RemoteConfigObserver(
                    remoteConfigViewModel = vm.notificationViewModel,
                    eventLogger = vm.billingViewModel,
                    authViewModel = vm.homeViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    predictionViewModel = vm.accountViewModel,
                    firebaseViewModel = vm.historyViewModel,
                    deviceViewModel = vm.deviceViewModel
                )
            }

            22 -> {
                val vm = activity.viewModelRegistry
                // Index 22 builds AppRemoteDataManager with generatorViewModel as its app data
                // source; index 19 reads four properties of that same registry entry.
                AppRemoteDataManager(
                    context = activity,
                    appDataViewModel = vm.generatorViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    deviceViewModel = vm.deviceViewModel,
                    eventLogger = vm.billingViewModel,
                    firebaseViewModel = vm.historyViewModel
                )
            }

            23 -> {
                val activity1 = activity
                // Index 23 is the only branch handing over getApplicationContext() instead of the
                // activity, so PredictionScreenObserver keeps a context tied to the application,
                // not to this activity.
                PredictionScreenObserver(
                    appContext = activity1.getApplicationContext(),
                    predictionViewModel = activity1.viewModelRegistry.accountViewModel,
                    authViewModel = activity1.viewModelRegistry.homeViewModel,
                    messageRelayViewModel = activity1.viewModelRegistry.subscriptionViewModel,
                    serviceManagerViewModel = activity1.viewModelRegistry.adManagerViewModel,
                    uiStateViewModel = activity1.viewModelRegistry.tutorialViewModel,
                    preferencesViewModel = activity1.viewModelRegistry.detailViewModel,
                    navigationViewModel = activity1.viewModelRegistry.searchViewModel,
                    profileViewModel = activity1.viewModelRegistry.promptViewModel,
                    eventLogger = activity1.viewModelRegistry.billingViewModel,
                    ephemeralDataViewModel = activity1.viewModelRegistry.shareViewModel,
                    appActionViewModel = activity1.viewModelRegistry.userViewModel,
                    userMessageViewModel = activity1.viewModelRegistry.sessionViewModel,
                    firebaseViewModel = activity1.viewModelRegistry.historyViewModel
                )
            }

            24 -> {
                val vm = activity.viewModelRegistry
                // Index 24 passes tagViewModel as subscription status, as index 25 does, and
                // galleryViewModel as the paywall view model.
                AppStartupObserver(
                    activity = activity,
                    authViewModel = vm.homeViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    preferencesViewModel = vm.detailViewModel,
                    subscriptionStatusViewModel = vm.tagViewModel,
                    userProfileViewModel = vm.promptViewModel,
                    paywallViewModel = vm.galleryViewModel,
                    eventLogger = vm.billingViewModel,
                    firebaseViewModel = vm.historyViewModel,
                    deviceViewModel = vm.deviceViewModel
                )
            }

            25 -> {
                val vm = activity.viewModelRegistry
                // Index 25 gets createViewModel as its ad view model and styleViewModel for
                // diagnostics, the same entries index 19 reads for ad state and diagnostics.
                AdConsentObserver(
                    activity = activity,
                    adViewModel = vm.createViewModel,
                    remoteConfigViewModel = vm.notificationViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    diagnosticsViewModel = vm.styleViewModel,
                    preferencesViewModel = vm.detailViewModel,
                    eventLogger = vm.billingViewModel,
                    authViewModel = vm.homeViewModel,
                    profileViewModel = vm.promptViewModel,
                    predictionViewModel = vm.accountViewModel,
                    subscriptionStatusViewModel = vm.tagViewModel,
                    deviceViewModel = vm.deviceViewModel
                )
            }

            26 -> {
                val vm = activity.viewModelRegistry
                // Index 26 gives ProfileManager2 two deferred actions:
                // MainActivityLaunchCoroutine(activity) as statsSender and
                // ViewModelFactory(activity, 29) as syncScheduler. Index 29 has no branch of its
                // own, so invoking that scheduler reaches else and requests notification
                // permission with an empty callback.
                ProfileManager2(
                    appContext = activity,
                    profileViewModel = vm.promptViewModel,
                    authViewModel = vm.homeViewModel,
                    firebaseViewModel = vm.historyViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    deviceViewModel = vm.deviceViewModel,
                    statsSender = MainActivityLaunchCoroutine(activity),
                    syncScheduler = ViewModelFactory(activity, 29),
                    eventLogger = vm.billingViewModel
                )
            }

            27 -> {
                val vm = activity.viewModelRegistry
                // Index 27 takes the activity last, as context, after five view models.
                TokenSessionObserver(
                    authViewModel = vm.homeViewModel,
                    eventLogger = vm.billingViewModel,
                    serviceManagerViewModel = vm.adManagerViewModel,
                    firebaseViewModel = vm.historyViewModel,
                    deviceViewModel = vm.deviceViewModel,
                    context = activity
                )
            }

            28 -> {
                // pg is the activity's notificationPermissionRequester; this branch builds no
                // object and only runs a request.
                val pg = activity.notificationPermissionRequester
                // The callback is assigned before the launch so it is already in place when the
                // result returns. It replaces any earlier callback, and each result builds a new
                // NotificationPermissionChecker on profileViewModel and calls check().
                pg.resultCallback = { NotificationPermissionChecker(activity.viewModelRegistry.profileViewModel, activity).check() }
                // Launches the requester's launcher with the WRITE_EXTERNAL_STORAGE permission
                // string; invoking index 28 twice launches the request twice.
                pg.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                // Returning Unit gives this branch the same value as else, so callers of index 28
                // or any higher or negative index get Unit back.
                Unit
            }

            else -> {
                // Every index without its own branch, such as 29 from index 26, asks for
                // notification permission. The empty lambda means nothing follows the result.
                activity.notificationPermissionRequester.requestNotificationPermission {}
                Unit
            }
        }
    }
}
