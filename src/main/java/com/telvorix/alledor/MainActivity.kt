package com.telvorix.alledor

import aiedit.AiEditLauncher
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.alledor.core.ModelHolder2
import app.auth.GoogleSignInHandler
import app.core.ActivityNavigator
import app.core.AppDependencies
import app.core.AppUpdateHandler
import app.core.ExitHandler
import app.core.ImageManager
import app.core.MainActivityActions
import app.core.MainActivityLaunchCoroutine
import app.core.ImagePickerHost
import app.core.InAppReviewLauncher
import app.core.MainActivityStartCollector
import app.core.NotificationPermissionRequester
import app.core.UserProvider
import app.core.ViewModelFactory
import app.core.DiagnosticsObserver
import app.core.MainScreenObserver
import app.core.PromptRepository
import app.core.PaywallObserver
import com.telvorix.alledor.feature.uploads.manager.UploadsFeedManager
import app.core.ViewModelRegistry
import app.links.LinkGenerator
import app.ui.compose.BaseViewModels
import app.ui.compose.MainScreenContainer
import app.ui.compose.UiState
import app.viewmodel.StateMapCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The activity that starts the program. Members that hold an activity-result launcher register it
 * on construction, so they are built here, before the activity is started.
 */
class MainActivity : ComponentActivity() {
    val viewModelRegistry = ViewModelRegistry(this)
    /**
     * Initialisers run top to bottom. The registry must be declared above this line, or it would
     * be passed as null.
     */
    val viewModelProvider = AppDependencies(viewModelRegistry)
    val appUpdateHandler = AppUpdateHandler(this)
    val googleSignInHandler = GoogleSignInHandler(this)
    val notificationPermissionRequester = NotificationPermissionRequester(this)
    val inAppReviewLauncher = InAppReviewLauncher(this)
    val camera = UserProvider(this)
    val activityNavigator = ActivityNavigator(this)
    val imagePickerHost = ImagePickerHost(this)
    val exitHandler = ExitHandler(this)

    // The AI editor's tips and its install job share one launcher: the edit data that the tip
    // handler stores is what the install job reads.
    val tipTracker = AiEditLauncher(this)
    /**
     * This has no field of its own and always returns the same launcher as tipTracker.
     */
    val editorInstaller: AiEditLauncher
        get() = tipTracker

    fun openChannelSettings() = app.core.openChannelSettings(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate comes first. Observers added afterwards still get ON_CREATE, because the
        // lifecycle brings each new observer up to its current state.
        super.onCreate(savedInstanceState)
        // The observers that ViewModelFactory builds carry out the app's work on this lifecycle.
        for (index in 0..27) lifecycle.addObserver(ViewModelFactory(this, index)() as LifecycleObserver)
        // The DNS (ad-block) check has no factory index; it marks the diagnostics manager that later managers wait on.
        lifecycle.addObserver(DiagnosticsObserver(viewModelRegistry.styleViewModel, viewModelRegistry.adManagerViewModel, viewModelRegistry.billingViewModel))
        // The view states that the screens read (create button, prompt, styles, models, loading, landing page, login, ...) have no factory index either.
        with(viewModelRegistry) {
            // On the way up, each event reaches observers in the order they were added. These
            // therefore run after the factory's observers and the diagnostics observer, and before
            // the ones added below.
            lifecycle.addObserver(MainScreenObserver(generatorViewModel, tutorialViewModel, accountViewModel, tagViewModel, reportViewModel, notificationViewModel, promptViewModel, shareViewModel, detailViewModel, deviceViewModel, createViewModel, styleViewModel, galleryViewModel, homeViewModel, searchViewModel, authViewModel, cameraViewModel, profileViewModel, filterViewModel, adViewModel.state, billingViewModel, adManagerViewModel))
            // Each prompt is checked (blocked words, profile rules, images) as it changes, for the Create button.
            lifecycle.addObserver(PromptRepository(authViewModel, accountViewModel, generatorViewModel, promptViewModel, notificationViewModel, homeViewModel, shareViewModel, deviceViewModel, adManagerViewModel, billingViewModel))
            // The paywalls of the placements are loaded from Selnodex, for the paywall screen.
            lifecycle.addObserver(PaywallObserver(galleryViewModel, homeViewModel, notificationViewModel, adManagerViewModel, deviceViewModel, billingViewModel, historyViewModel))
            // The device info (orientation, window size) and the allowed companion apps installed, for the layouts and the prompt rules.
            lifecycle.addObserver(ModelHolder2(this@MainActivity, deviceViewModel, adManagerViewModel))
        }
        // Neither has the uploads library's manager: it pages the uploads that onShowUploads asks for.
        lifecycle.addObserver(UploadsFeedManager(this, viewModelRegistry))
        // The UI state follows the app state through the route, dialog and button rules.
        lifecycleScope.launch {
            // Runs until lifecycleScope is cancelled with the activity. Each mapped state
            // overwrites tutorialViewModel.formState.
            viewModelRegistry.adViewModel.state.collect(
                StateMapCollector(FlowCollector { viewModelRegistry.tutorialViewModel.formState.value = it as UiState }, this)
            )
        }
        // The UI's single entry to the view models; every screen gets it as its handler.
        val baseViewModels = BaseViewModels(
            context = this,
            eventLogger = viewModelRegistry.billingViewModel,
            viewModelProvider = viewModelRegistry,
            lifecycleScope = lifecycleScope,
            linkGenerator = LinkGenerator(this),
            onOpenGallery = { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) },
            onTermsDecline = MainActivityStartCollector(this),
            requestNotificationPermission = { onAnswer ->
                notificationPermissionRequester.requestNotificationPermission { onAnswer() }
            },
        )
        // Image selections are uploaded and put into the prompt; the relay service is bound for
        // ControlNet preprocessing.
        lifecycle.addObserver(with(viewModelRegistry) {
            // Must be built after baseViewModels, which it takes. The callback stores each edit's
            // data on tipTracker, the same launcher that editorInstaller returns.
            ImageManager(
                this@MainActivity, accountViewModel, cameraViewModel, searchViewModel, promptViewModel, baseViewModels,
                homeViewModel, historyViewModel, adManagerViewModel, MainActivityLaunchCoroutine(this@MainActivity),
                MainActivityActions(this@MainActivity, 2), { tipTracker.aiEditData = it }, billingViewModel,
            )
        })
        // Added last among the observers, so on the way up it gets each lifecycle event after all
        // of them.
        lifecycle.addObserver(MessageRelayManager(this, viewModelRegistry.subscriptionViewModel, viewModelRegistry.homeViewModel))
        // Every screen gets the same baseViewModels instance that ImageManager holds.
        setContent { MainScreenContainer(baseViewModels) }
    }
}
