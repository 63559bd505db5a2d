/*
 * Robolectric tests drive MainActivity through Compose and check the work the app does away from
 * the screen: reminders and prediction checks run by WorkManager, push-token storage, the
 * home-screen widget, Play updates, the low-memory restart, callback delivery, AI-edit hand-offs
 * and ad loading. The order-0 rule writes SERVED_CONFIG to a temp file, names it in a system
 * property and rebuilds WorkManager on Later, all before the order-1 Compose rule starts the
 * activity. Later holds every delayed runnable until pass() moves its clock a day ahead and runs
 * them, which daysPass repeats until a condition holds. The other helpers poll for effects the
 * user would see: posted notifications, started intents, widget views and the exceptions
 * Crashlytics recorded.
 */
package com.telvorix.alledor

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Clock
import androidx.work.RunnableScheduler
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.MemoryManager
import app.core.AIEditDataHandler
import app.core.AdManagerKey
import app.core.SetCallbackUrl
import app.core.RemoteConfigManager
import app.ui.compose.LandingPage
import app.ui.compose.AdType
import app.ui.compose.HouseAd2
import app.widget.PredictionWidgetReceiver
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.processphoenix.PhoenixActivity
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.AIEditData
import com.telvorix.alledor.domain.model.AppUpdateRules
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionState
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.UserStats
import app.viewmodel.ProfileUpdateMode
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import java.time.Duration

/** Google Play's update service as the app reaches it, answered by Play's own fake manager. */
@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    /**
     * Companion state is shared by every test in the process, so a test that sets manager sets it
     * back to null at its end; while it is null, each create call builds a new fake.
     */
    companion object {
        /**
         * Set by a test so the activity's create call returns the very fake the test then drives.
         */
        var manager: FakeAppUpdateManager? = null

        /**
         * Robolectric matches this against the static factory method, so it has to compile to a
         * static Java method.
         */
        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = manager ?: FakeAppUpdateManager(context)
    }
}

@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    /** WorkManager's clock and its scheduler of delayed starts, which the test moves on. */
    private object Later : Clock, RunnableScheduler {
        /**
         * Milliseconds added to the real clock; only pass() raises it, and the rule never resets
         * it.
         */
        private var skipped = 0L
        /**
         * Guarded by its own lock because WorkManager may schedule and cancel from its own
         * threads.
         */
        private val waiting = mutableListOf<Runnable>()
        /**
         * After two passes this reads 172,800,000 ms ahead of System.currentTimeMillis().
         */
        override fun currentTimeMillis() = System.currentTimeMillis() + skipped
        /**
         * delayInMillis is ignored: every runnable waits for the next pass, however short or long
         * its delay.
         */
        override fun scheduleWithDelay(delayInMillis: Long, runnable: Runnable) = synchronized(waiting) { waiting += runnable; Unit }
        /**
         * A runnable that pass() has already taken out of the list still runs, even if it is
         * cancelled afterwards.
         */
        override fun cancel(runnable: Runnable) = synchronized(waiting) { waiting -= runnable; Unit }

        /** A day passes: whatever waited for it starts. */
        fun pass() {
            // One day is 24 × 60 × 60 × 1000 = 86,400,000 ms.
            skipped += 86_400_000L
            // The list is copied and cleared under the lock and run outside it, so work a runnable
            // schedules while running lands in the emptied list and waits for the next pass;
            // iterating the live list would throw once a runnable added to it.
            synchronized(waiting) { waiting.toList().also { waiting.clear() } }.forEach { it.run() }
        }
    }

    /** WorkManager as the app gets it, on that clock (made anew: an earlier test's stays in the process). */
    @get:Rule(order = 0)
    val workManagerRule = object : ExternalResource() {
        // Runs before the Compose rule, so the launched activity already finds both the property
        // and the new WorkManager.
        override fun before() {
            // What the Remote Config console serves: the ads of the jobs below and the house ad.
            val served = java.io.File.createTempFile("remote_config", ".json")
            // A fresh temp file is written for each test, and after() does not delete it.
            served.writeText(SERVED_CONFIG)
            // after() clears this property again, so a later test class starts without it.
            System.setProperty("alledor.remote_config", served.path)
            // WorkManager.initialize throws when an instance already exists, so both the delegate
            // and the static default are cleared first.
            WorkManagerImpl.setDelegate(null)
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            // Later serves as both the clock and the runnable scheduler, so pass() controls both
            // the time WorkManager sees and when its delayed work starts.
            WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().setClock(Later).setRunnableScheduler(Later).build())
        }

        override fun after() {
            // Only the property is cleared; the WorkManager built in before() stays until the next
            // test replaces it.
            System.clearProperty("alledor.remote_config")
        }
    }

    /**
     * Order 1 makes the activity launch only after the WorkManager rule has run.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, not a stored value, so it follows the current activity after recreate().
     */
    private val registry get() = compose.activity.viewModelRegistry

    /** Lets the days pass until [done]. */
    private fun daysPass(done: () -> Boolean) = compose.until { Later.pass(); done() }

    /**
     * Any notification ever posted whose EXTRA_TEXT equals text counts, including ones posted
     * earlier in the same test.
     */
    private fun notified(text: String): Boolean {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        return shadowOf(manager).allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == text }
    }

    @Test
    fun thePushTokenIsRegisteredForTheSignedInUser() {
        val uid = compose.signedInUser()
        // The token field of the Firestore document must come to equal this token.
        val token = FirebaseMessaging.getInstance().token.result
        val fcm = FirebaseFirestore.getInstance().document("users/$uid/profile/fcm")
        compose.until { fcm.get().result.data?.get("token") == token }
    }

    @Test
    fun theStartQueuesTheReminderThatComesIfTheAppIsNotOpenedAgain() {
        // Granted before the days pass, so the reminder is not held back by the missing
        // notification permission.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Each poll moves a day ahead and runs what WorkManager delayed, until the reminder's text
        // has been posted.
        daysPass { notified(compose.activity.getString(R.string.notification_message)) }
    }

    /** A signed-in user creates an image and leaves the app while the back end is still at work: only the check follows it now. */
    private fun leaveWhileRunning(): Pair<String, Prediction> {
        compose.signedInUser()
        val user = registry.homeViewModel.authStatusState.value.user
        val prompt = Prediction.default.prompt.copy(prompt = "a lighthouse at dusk")
        registry.accountViewModel.launchAction(
            PredictionAction.CreatePrediction(user, registry.promptViewModel.profileState.value, prompt, true, false)
        )
        // Waiting for isRunning means the prediction read next already carries the id the check
        // later stores under.
        compose.until { registry.accountViewModel.listingFlow.value.prediction.isRunning }
        val running = registry.accountViewModel.listingFlow.value.prediction
        // With the activity destroyed, only the work queued in WorkManager can still follow the
        // prediction.
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        return user.id to running
    }

    @Test
    fun aPredictionStillRunningWhenTheScreenIsLeftIsNotifiedOnceComplete() {
        compose.signedInUser()
        // Granted again because leaveWhileRunning signs in afresh but grants nothing.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (uid, running) = leaveWhileRunning()
        // Days pass until the check has posted its completion text.
        daysPass { notified("Your image is complete!") }
        // The check also stored the finished prediction for the home-screen widget.
        val finished = FirebaseFirestore.getInstance().document("users/$uid/predictions/${running.id}").get().result
        // The widget reads this preferences file; both its status and its imageUrl must match the
        // finished Firestore document.
        val widget = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("prediction_widget", Context.MODE_PRIVATE)
        assertEquals(PredictionState.COMPLETE, widget.getString("status", ""))
        assertEquals(finished.toObject(Prediction::class.java)!!.publicUrl, widget.getString("imageUrl", ""))
    }

    /** Waits for the widget's view; Glance composes on the main thread, whose frame clock waits on the looper's time. */
    private fun widgetShows(widgets: ShadowAppWidgetManager, condition: (View) -> Boolean) =
        compose.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); widgets.getViewFor(60)?.let(condition) == true }

    /**
     * Collects the views depth-first: a group contributes the ImageViews of all its children, and
     * any other view contributes itself only if it is an ImageView.
     */
    private fun View.images(): List<ImageView> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).images() } else listOfNotNull(this as? ImageView)

    /** Native graphics: the back end's JPEG is decoded for real, as the widget loads it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHomeScreenWidgetShowsTheImageOfTheLatestFinishedPrediction() {
        compose.signedInUser()
        // The user places the widget on the home screen, which asks its receiver for it.
        val widgets = shadowOf(AppWidgetManager.getInstance(compose.activity))
        val receiver = ComponentName(compose.activity, PredictionWidgetReceiver::class.java)
        // Widget id 60 is bound to the receiver here; the broadcast and getViewFor use the same
        // id.
        widgets.addBoundWidget(60, AppWidgetProviderInfo().apply { provider = receiver })
        // An explicit update broadcast to the receiver, as the launcher sends when a widget is
        // placed.
        compose.activity.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(60))
        )
        // Any first view will do; it only proves the widget rendered before the prediction exists.
        widgetShows(widgets) { true }
        val user = registry.homeViewModel.authStatusState.value.user
        val prompt = Prediction.default.prompt.copy(prompt = "a kite over the dunes")
        registry.accountViewModel.launchAction(
            PredictionAction.CreatePrediction(user, registry.promptViewModel.profileState.value, prompt, true, false)
        )
        val listing = registry.accountViewModel.listingFlow
        // The stored URL is compared only after COMPLETE, when publicUrl holds the finished image.
        compose.until { listing.value.prediction.status == PredictionState.COMPLETE }
        val stored = compose.activity.getSharedPreferences("prediction_widget", Context.MODE_PRIVATE)
        compose.until { stored.getString("imageUrl", "") == listing.value.prediction.publicUrl }
        // The widget's receiver refreshes it, and it shows that image.
        widgetShows(widgets) { view -> view.images().any { it.contentDescription == "Generated AI artwork" && it.drawable != null } }
    }

    @Test
    @Config(shadows = [ShadowAppUpdateManagerFactory::class])
    fun theStartOffersTheUpdateThatTheRemoteRulesAskForAndInstallsItOnceDownloaded() {
        compose.signedInUser()
        // The rules are changed only once the remote config manager has been registered.
        compose.until { registry.adManagerViewModel.managersFlow.value.contains(RemoteConfigManager.INSTANCE) }
        registry.notificationViewModel.configState.update { it.copy(appUpdateRules = AppUpdateRules(checkForUpdates = true)) }
        // The fake reports an available update with version code 2; isConfirmationDialogVisible
        // becomes true once the app starts the update flow with it.
        val play = FakeAppUpdateManager(compose.activity).apply { setUpdateAvailable(2) }
        // Set before recreate, so the create call made by the new activity returns this fake.
        ShadowAppUpdateManagerFactory.manager = play
        // The app starts again (its activity is recreated) and Play has an update.
        compose.activityRule.scenario.recreate()
        compose.until { play.isConfirmationDialogVisible }
        // The fake moves through its install states in this order: accepted, downloading, then
        // downloaded.
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        // The splash screen shows once the app has asked the fake to complete the update, which
        // the app does only after the download finished.
        compose.until { play.isInstallSplashScreenVisible }
        // Left set if an earlier wait fails.
        ShadowAppUpdateManagerFactory.manager = null
    }

    @Test
    fun whenMemoryRunsLowTheAppRestartsToTheSavedRoute() {
        compose.signedInUser()
        // The memory manager has to be registered before the ceiling is lowered, or nothing reacts
        // to the change.
        compose.until { registry.adManagerViewModel.managersFlow.value.contains(MemoryManager.instance) }
        registry.searchViewModel.navigate(LandingPage.route5)
        compose.until { registry.searchViewModel.stateFlow.value == LandingPage.route5 }
        // The remote ceiling falls below the memory in use.
        registry.notificationViewModel.configState.update { it.copy(maxMemoryPercent = 0) }
        // Kept across polls because nextStartedActivity removes each intent from the queue as it
        // is read.
        var phoenix: Intent? = null
        compose.until {
            (phoenix ?: shadowOf(compose.activity).nextStartedActivity)?.let { if (it.component?.className == PhoenixActivity::class.java.name) phoenix = it }
            phoenix != null
        }
        // getParcelableArrayListExtra(String) is deprecated from API 33.
        @Suppress("DEPRECATION")
        val restart = phoenix!!.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        // The route travels as the "navigation" extra of the single restart intent.
        assertEquals("landing_page", restart.getStringExtra("navigation"))
        // The new process starts the app with that intent and opens the saved route.
        ActivityScenario.launch<MainActivity>(restart).use { scenario ->
            var route: Any? = null
            // onActivity runs on the main thread; the route is copied out there and compared after
            // it returns.
            compose.until { scenario.onActivity { route = it.viewModelRegistry.searchViewModel.stateFlow.value }; route == LandingPage.route5 }
        }
    }

    @Test
    fun sendReturnsTheFinishedImageToTheCallerThatAskedForIt() {
        compose.signedInUser()
        // use shuts the server down even if an assertion fails.
        MockWebServer().use { caller ->
            caller.enqueue(MockResponse())
            caller.start()
            // The caller has left its address in the ephemeral data.
            compose.activity.uiHandler().onAppAction(SetCallbackUrl(caller.url("/images").toString()))
            // Send runs only once the callback URL is stored among the share values.
            compose.until { registry.shareViewModel.values.value["callback_url"] != null }
            val prediction = Prediction(
                status = PredictionState.COMPLETE, id = "aaaabbbbccccddddeeeeffff0000a026",
                publicUrl = "https://images.example/kite.jpg", prompt = Prompt(prompt = "a red kite"),
            )
            compose.activity.uiHandler().onPredictionAction(PredictionAction.Send(prediction))
            compose.until { caller.requestCount > 0 }
            // takeRequest returns the first request the server received; its body is the JSON
            // checked below.
            val body = JSONObject(caller.takeRequest().body.readUtf8())
            assertEquals("https://images.example/kite.jpg", body.getString("imageUrl"))
            assertEquals("a red kite", body.getJSONObject("prompt").getString("prompt"))
        }
    }

    /**
     * Builds a completed prediction; each test passes its own id so the documents they write do
     * not collide.
     */
    private fun finished(id: String) = Prediction(
        status = PredictionState.COMPLETE, id = id, publicUrl = "https://images.example/kite.jpg", prompt = Prompt(prompt = "a red kite"),
    )

    /** The user picks Upscale in the AI edit menu of a finished image (what ImageManager hands on). */
    private fun upscale(uid: String, prediction: Prediction) {
        // The image Uri, a copy link built from the user and prediction ids, the Upscale action
        // and the prediction itself.
        val data = AIEditData(
            Uri.parse(prediction.publicUrl), "https://app.imagegen.example/predictions/copy/$uid/${prediction.id}",
            AIEditAction.Upscale, prediction,
        )
        // invoke suspends, so it runs in the activity's lifecycleScope and is cancelled if the
        // activity is destroyed.
        compose.activity.lifecycleScope.launch { AIEditDataHandler(compose.activity).invoke(data) }
    }

    private fun started(action: String): Intent {
        var intent: Intent? = null
        // Started intents with any other action are read from the queue and dropped while polling.
        compose.until { (intent ?: shadowOf(compose.activity).nextStartedActivity)?.let { if (it.action == action) intent = it }; intent != null }
        return intent!!
    }

    @Test
    fun anAiEditOpensTheInstalledEditorWithTheImageAndALoginToken() {
        val uid = compose.signedInUser()
        val editor = ComponentName(AIEditAction.Upscale.packageName, "${AIEditAction.Upscale.packageName}.EditorActivity")
        val packages = shadowOf(compose.activity.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = editor.packageName })
        packages.addActivityIfNotPresent(editor)
        packages.addIntentFilterForActivity(editor, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataAuthority("upscale.editor.example", null)
        })
        upscale(uid, finished("aaaabbbbccccddddeeeeffff0000a025"))
        val link = started(Intent.ACTION_VIEW).data!!
        assertEquals("upscale.editor.example", link.host)
        // The hand-off travels as JSON in the link's last path segment, which Uri returns already
        // decoded.
        val handOff = JSONObject(link.lastPathSegment!!)
        assertEquals("https://images.example/kite.jpg", handOff.getString("imageUrl"))
        assertEquals(uid, handOff.getString("userId"))
        assertEquals("local-login-$uid", handOff.getString("authToken"))
    }

    @Test
    fun withoutTheEditorItsHandOffIsStoredAndItsStorePageOpens() {
        val uid = compose.signedInUser()
        // No editor is installed here, so the app offers its store page instead.
        upscale(uid, finished("aaaabbbbccccddddeeeeffff0000b025"))
        // The app offers to install the editor.
        compose.until { compose.onAllNodesWithText("Install").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Install").performClick()
        val store = started(Intent.ACTION_VIEW).data!!
        // The store link names the editor's package in its id query parameter.
        assertEquals(AIEditAction.Upscale.packageName, store.getQueryParameter("id"))
        // The hand-off waits for the editor under this device's advertising id.
        val ephemeral = FirebaseFirestore.getInstance().collection("ephemeral")
        // Passes as soon as any ephemeral document's value string contains the uid.
        compose.until { ephemeral.get().result.documents.any { (it.data?.get("value") as? String)?.contains(uid) == true } }
    }

    /** The terms are passed with Next, as a new user does (the preferences of an earlier test may hold them). */
    private fun acceptTerms() {
        val preferences = registry.detailViewModel.userPreferencesState
        // Reading acceptedTerms before the preferences have loaded could see false and wrongly
        // take the Next path.
        compose.until { preferences.value.loaded }
        // Terms kept from an earlier test skip the dialog.
        if (preferences.value.acceptedTerms) return
        val title = compose.activity.getString(R.string.agreement_title)
        compose.until { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(compose.activity.getString(R.string.next)).performClick()
        compose.until { preferences.value.acceptedTerms }
    }

    /** An ad asked for a non-premium user with that many predictions, as closing the paywall asks for one. */
    private fun askForAd(predictions: Int) {
        val profile = registry.promptViewModel.profileState.value
        // Only the prediction count in the stats changes; the tests pair 2 with the interstitial
        // and native ads served at rate 2, and 3 with the house ad at rate 3.
        registry.createViewModel.updateProfile(profile.copy(userStats = UserStats(predictions = predictions)), ProfileUpdateMode.Primary)
    }

    /**
     * Matches the message "[AdLoad_<id>] No fill." among the exceptions Crashlytics recorded.
     */
    private fun noFill(adId: String) =
        FirebaseCrashlytics.getInstance().recordedExceptions.any { it.message == "[AdLoad_$adId] No fill." }

    @Test
    fun aNonPremiumUsersAdsFindNoFillAndTheAppCarriesOnWithoutThem() {
        compose.signedInUser()
        // Consent is asked and the ads are started at the start.
        compose.until { registry.adManagerViewModel.managersFlow.value.contains(AdManagerKey.key) }
        // Lets the ad start-up settle before an ad is asked for.
        compose.waitForIdle()
        askForAd(2)
        compose.until(120_000) { noFill("interstitial") && noFill("native") }
        askForAd(1)
        // A second ask, with one prediction, is needed before the rewarded ad's no-fill appears.
        compose.until { noFill("reward") }
        // The rewarded ad failed, so the fallback banner is what the screen gets to show.
        compose.until { registry.createViewModel.adStateFlow.value.adType == AdType.Banner }
        // The failed loads must not have closed the activity.
        assertFalse(compose.activity.isFinishing)
    }

    @Test
    fun theHouseAdShowsTheSelfPromotionWhoseTapOpensItsLink() {
        compose.signedInUser()
        // The terms dialog would otherwise cover the house ad's node.
        acceptTerms()
        compose.until { registry.adManagerViewModel.managersFlow.value.contains(AdManagerKey.key) }
        compose.waitForIdle()
        askForAd(3)
        compose.until { compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("ad")).fetchSemanticsNodes().isNotEmpty() }
        // The house ad is shown on its own route, not inside the current screen.
        assertEquals(HouseAd2.route4, registry.tutorialViewModel.formState.value.currentRoute)
        compose.onNodeWithContentDescription("ad").performClick()
        // The tap opens the houseAd url given in SERVED_CONFIG.
        assertEquals("https://promo.example/subscribe", started(Intent.ACTION_VIEW).dataString)
    }
}

/**
 * The JSON the rule writes for each test: five ads, of which reward and banner have no adRules,
 * and a houseAd whose imageUrl names a file that does not exist, so the test finds the house ad by
 * its content description rather than by its image.
 */
private const val SERVED_CONFIG = """{
  "adRemoteData": {"shouldPreRequestAd": false, "adData": [
    {"id": "interstitial", "adType": "interstitial", "adUnitId": "i", "adRules": [{"rate": 2}]},
    {"id": "house", "adType": "house_ad_interstitial", "adRules": [{"rate": 3}]},
    {"id": "reward", "adType": "reward", "adUnitId": "r"},
    {"id": "native", "adType": "native", "adUnitId": "n", "adRules": [{"rate": 2}]},
    {"id": "banner", "adType": "banner", "adUnitId": "b"}]},
  "houseAd": {"url": "https://promo.example/subscribe", "imageUrl": "file:///nonexistent/promo.png"}
}"""
