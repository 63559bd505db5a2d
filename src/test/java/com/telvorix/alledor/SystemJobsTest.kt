/*
 * Drives MainActivity under Robolectric and checks the app's work with the system: gallery saves,
 * share intents and the clipboard, Firestore reports, remote config and styles, notifications, the
 * store rating link and a DNS check. Each test fires a card action or a UI handler call, then
 * waits with compose.until for a view model state, a Firestore document or a Robolectric shadow to
 * show the outcome. Image actions fetch from a loopback HTTP server that lives only for the
 * withImageServer block. Before that, grantStorage grants storage and routes gallery writes into a
 * stream the test can measure.
 */
package com.telvorix.alledor

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpServer
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.MessageAction
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PredictionReport
import com.telvorix.alledor.domain.model.PredictionState
import com.telvorix.alledor.domain.model.Prompt
import app.viewmodel.GuestStatus
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import android.app.NotificationManager
import android.app.Notification
import app.core.DiagnosticsManagerTag
import app.core.RemoteConfigManager
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class SystemJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * These are getters rather than stored values because compose.activity exists only once the
     * rule has launched the activity, which happens after the test instance and its field
     * initializers are built.
     */
    private val registry get() = compose.activity.viewModelRegistry
    private val firestore get() = FirebaseFirestore.getInstance()



    private fun act(action: PredictionAction) = registry.accountViewModel.launchAction(action)

    private fun prediction(id: String, url: String = "https://images.example/$id.jpg") = Prediction(
        status = PredictionState.COMPLETE, id = id, publicUrl = url, prompt = Prompt(prompt = "a red kite"),
    )

    /** Serves one JPEG from this machine (loopback, by name). */
    private fun <T> withImageServer(block: (String) -> T): T {
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // URL is built. A backlog of 0 means the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // These seven bytes are the count the download test expects to find written to the gallery
        // stream.
        val bytes = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte())
        // One handler on the root context answers every path with the same bytes, so the file name
        // in the URL is never checked.
        server.createContext("/") { ex ->
            ex.responseHeaders.add("Content-Type", "image/jpeg")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // stop(0) in finally shuts the server down at once, even when the block throws or an
        // assertion fails.
        try { return block("http://localhost:${server.address.port}/kite.jpg") } finally { server.stop(0) }
    }

    /** The user grants the storage permission when the app asks for it on the first tap. */
    private fun grantStorage(first: PredictionAction): java.io.ByteArrayOutputStream {
        // The gallery entry is written to a stream the test reads (the stand-in for MediaStore's file).
        val saved = java.io.ByteArrayOutputStream()
        val resolver = shadowOf(compose.activity.contentResolver)
        // The same stream is registered for image ids 1 to 3000, so whichever id the MediaStore
        // insert is given, the written bytes end up in saved.
        for (id in 1L..3000L) resolver.registerOutputStream(android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), saved)
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Callers repeat this same action once the permission state turns Granted; this first one
        // only leads the app to ask.
        act(first)
        compose.until { registry.profileViewModel.permissionState.value == GuestStatus.Granted }
        return saved
    }


    @Test
    fun downloadSavesTheImageToTheGalleryAndOffersToOpenIt() = withImageServer { url ->
        compose.signedInUser()
        val prediction = prediction("aaaabbbbccccddddeeeeffff0000a029", url)
        val saved = grantStorage(PredictionAction.Download(prediction))
        act(PredictionAction.Download(prediction))
        // replayCache is read rather than collecting the flow, so a message emitted before this
        // check is still seen while the flow replays it.
        compose.until { registry.sessionViewModel.messageFlow.replayCache.any { it.messageAction is MessageAction.OpenGallery } }
        // 7 is the size of the served body, so the whole download reached the gallery entry.
        assertEquals(7, saved.size())
        val inserts = shadowOf(compose.activity.contentResolver).insertStatements
        // Robolectric records each insert; one into the external images table typed image/jpeg
        // shows the gallery row was made.
        assertTrue(inserts.any {
            it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI &&
                it.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE) == "image/jpeg"
        })
    }

    @Test
    fun shareSendsTheImageAndShareLinkCopiesTheLink() {
        val uid = compose.signedInUser()
        withImageServer { url ->
            val prediction = prediction("aaaabbbbccccddddeeeeffff0000a030", url)
            grantStorage(PredictionAction.Share(prediction))
            act(PredictionAction.Share(prediction))
            var sent: Intent? = null
            // nextStartedActivity removes one intent per read. The first ACTION_SEND found is
            // therefore kept in sent, and any other intent is passed over.
            compose.until { (sent ?: shadowOf(compose.activity).nextStartedActivity)?.let { if (it.action == Intent.ACTION_SEND) sent = it }; sent != null }
            assertEquals("image/jpg", sent!!.type)
            assertTrue(sent!!.hasExtra(Intent.EXTRA_STREAM))
        }
        val prediction = prediction("aaaabbbbccccddddeeeeffff0000b030")
        act(PredictionAction.ShareLink(prediction, uid))
        val clipboard = compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the tail /uid/predictionId of the copied text is checked, not what comes before it.
        compose.until { clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.endsWith("/$uid/${prediction.id}") == true }
    }

    @Test
    fun reportingSendsTheReportAndRemovingItWithdrawsIt() {
        val uid = compose.signedInUser()
        val prediction = prediction("aaaabbbbccccddddeeeeffff0000a042")
        // The report sheet sends the reasons picked with the listing.
        act(PredictionAction.SendReport(PredictionReport(listOf("Violent content"), ""), PredictionListing(prediction = prediction)))
        // The test does not know this document's id, so every report is scanned for one whose
        // report text contains the chosen reason.
        compose.until { firestore.collection("reports").get().result.documents.any { (it.data?.get("report") as? String)?.contains("Violent content") == true } }
        // The card's report flag and its removal.
        act(PredictionAction.Report(prediction, "owner-1"))
        // A card flag lives at reports/predictionId_uid, giving one document per prediction and
        // reporting user.
        val report = firestore.document("reports/${prediction.id}_$uid")
        compose.until { report.get().result.exists() }
        assertEquals("owner-1", report.get().result.data?.get("predictionUserId"))
        act(PredictionAction.RemoveReport(prediction, "owner-1"))
        compose.until { !report.get().result.exists() }
    }

    @Test
    fun remoteConfigIsAppliedAndRemoteStylesLoad() {
        compose.signedInUser()
        // The fetched config is applied and the managers that wait on it may run.
        compose.until { registry.adManagerViewModel.managersFlow.value.contains(RemoteConfigManager.INSTANCE) }
        firestore.collection("public").document("app_remote_data").collection("styles").document("watercolor")
            .set(mapOf("id" to "watercolor", "name" to "Watercolor", "order" to 1))
        // A refresh (as the styles screen asks for one) reloads the styles from public/app_remote_data.
        val data = registry.generatorViewModel
        // emit is a suspend call, so it runs in a coroutine on the generator view model's own
        // scope.
        data.viewModelScope.launch { data.triggers.emit(Unit) }
        compose.until { data.styleTemplates.value.any { it.id == "watercolor" && it.name == "Watercolor" } }
    }

    @Test
    fun acceptingTheNotificationPromptAsksForThePermissionAndStopsAsking() {
        compose.signedInUser()
        compose.activity.uiHandler().acceptNotifications()
        compose.until { !registry.detailViewModel.userPreferencesState.value.askForNotifications }
        // The same choice is mirrored as the string "false", not a boolean, under
        // show_notification_dialog.
        assertEquals("false", registry.shareViewModel.values.value["show_notification_dialog"])
        val asked = shadowOf(compose.activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun theReminderWorkerPostsTheLocalNotification() {
        compose.signedInUser()
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Enqueued as NotificationWorkerUseCase.scheduleNotification does.
        val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setInputData(Data.Builder().putString("notification_title", "Your daily idea is waiting").build()).build()
        // REPLACE under the unique name cancels any pending work of that name, so only this
        // request runs.
        WorkManager.getInstance(compose.activity).enqueueUniqueWork("NotificationWorker", ExistingWorkPolicy.REPLACE, request)
        val manager = compose.activity.getSystemService(NotificationManager::class.java)
        // The title passed as input data must appear as the text extra of a posted notification.
        compose.until { shadowOf(manager).allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Your daily idea is waiting" } }
    }

    @Test
    fun ratingOpensTheStoreAndTheLandingPagePromptIsRecorded() {
        compose.signedInUser()
        // On the landing page the rating prompt is due on a first run (the rule's default route).
        registry.searchViewModel.navigate(app.ui.compose.LandingPage.route5)
        // ratingDisplayed is a Date; a time past 0 is taken as the prompt having been recorded.
        compose.until { registry.detailViewModel.userPreferencesState.value.ratingDisplayed.time > 0 }
        compose.activity.uiHandler().onRateApp()
        var opened: Intent? = null
        compose.until { (opened ?: shadowOf(compose.activity).nextStartedActivity)?.let { if (it.action == Intent.ACTION_VIEW) opened = it }; opened != null }
        assertEquals(compose.activity.getString(R.string.rate_app_url), opened!!.dataString)
    }

    @Test
    fun theDnsCheckRunsAndMarksDiagnostics() {
        // No user is signed in here; the test waits only for diagnostics to report that DNS
        // resolves.
        compose.until { registry.styleViewModel.diagnosticsState.value.resolvesDns }
        assertTrue(registry.adManagerViewModel.managersFlow.value.contains(DiagnosticsManagerTag.DIAGNOSTICS_MANAGER))
    }
}
