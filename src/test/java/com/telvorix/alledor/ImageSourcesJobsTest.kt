/*
 * Exercises every way the prompt screen can get a source image, driving the app's real UI under
 * Robolectric: the gallery, a pasted link, the user's own images, the drawing editor, ControlNet
 * guides, Unsplash and IP-Adapter style references. Each test first calls start to get past the
 * terms and reach the prompt screen. It then taps the controls and waits until the prompt in the
 * account view model holds the expected image fields. The companion starts the local relay, the
 * Unsplash server and an image server once for the whole class and publishes their URLs as system
 * properties. Every picture the tests send or serve is an 80x60 light square on a dark ground.
 */
package com.telvorix.alledor

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.core.ImageSelectionPreset
import app.ui.compose.AddPredictionEvent
import app.ui.compose.DrawImage
import app.viewmodel.Bitmap
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.unsplash.UnsplashImagePickerActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.URL
import javax.imageio.ImageIO
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import relay.LocalRelay
import unsplash.LocalUnsplash

/**
 * Native graphics mode makes Android bitmaps and encoding real, and the qualifiers fix the screen
 * at 411x891 dp at xhdpi density, which sets what scrolls into view.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ImageSourcesJobsTest {
    /**
     * This is not annotated as a rule itself, so it runs only as the inner link of the chain
     * below.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    /** The device is online and the relay service runs, so that MainActivity binds to it as a device would. */
    private val relayService = object : ExternalResource() {
        // The network must look online and validated, and binding MessageRelayService must hand
        // back the binder of a real service instance, before the activity starts.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
            val service = Robolectric.buildService(MessageRelayService::class.java).create().get()
            val intent = Intent(app, MessageRelayService::class.java)
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MessageRelayService::class.java), service.onBind(intent))
        }
    }

    /**
     * The outer rule runs first, so the network and service binding are in place before the
     * compose rule launches MainActivity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(relayService).around(compose)

    /**
     * These are getters, so each read inside a wait loop sees the latest registry and prompt
     * rather than a value captured once.
     */
    private val registry get() = compose.activity.viewModelRegistry
    private val prompt get() = registry.accountViewModel.predictionFlow.value.prompt

    /** A new user passes the terms with Next and sees the prompt screen; the signed-in user's id. */
    private fun start(): String {
        val activity = compose.activity
        val terms = activity.getString(R.string.agreement_title)
        // Waits until either the terms screen shows or the stored preferences say the terms were
        // already accepted, so that an account that accepted them earlier does not stall the test.
        compose.until { compose.onAllNodesWithText(terms).fetchSemanticsNodes().isNotEmpty() || registry.detailViewModel.userPreferencesState.value.acceptedTerms }
        if (compose.onAllNodesWithText(terms).fetchSemanticsNodes().isNotEmpty()) compose.pastTheOnboarding()
        compose.until { compose.onAllNodesWithText("Gallery").fetchSemanticsNodes().isNotEmpty() }
        return compose.signedInUser()
    }

    /** Taps a control of the prompt panel, scrolled into view (a semantics click: the profile button floats over the panel). */
    private fun SemanticsNodeInteraction.tap() = performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

    /** Types a URL into the URL picker that is open and adds it. */
    private fun pasteUrl(url: String) {
        // The "URL" content description shows once the picker is open, and the last node that
        // accepts text is taken to be the picker's field.
        compose.until { compose.onAllNodesWithContentDescription("URL").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(url)
        compose.onNodeWithContentDescription("URL").performClick()
    }

    /**
     * The photo is written to the cache directory and its file URI is returned as the picker's
     * result.
     */
    @Test
    fun aPhotoFromTheGalleryIsUploadedAndTheNextPredictionCarriesIt() {
        val uid = start()
        val photo = File(compose.activity.cacheDir, "photo.png").apply { writeBytes(png(picture(80, 60))) }
        compose.onAllNodesWithText("Gallery").onFirst().tap()

        // The system picker opens; the user picks the photo.
        val shadow = shadowOf(compose.activity)
        // The peek does not consume the intent, so the next line can still take the same request.
        compose.until { shadow.peekNextStartedActivityForResult() != null }
        val request = shadow.nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // RESULT_OK with the photo's file URI is delivered back to the activity, as the system
        // picker would do.
        shadow.receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The crop screen opens; cropped to the prompt's shape (768x960), it is uploaded to the user's init images
        // and becomes the prompt's init image.
        val crop = compose.activity.getString(R.string.crop_image)
        compose.until { compose.onAllNodesWithContentDescription(crop).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(crop).performClick()
        compose.until { prompt.init_image.contains("users/$uid/initImages/") }
        // The init image is read through the local path of its URI, so the stored file is read
        // straight from disk.
        val stored = ImageIO.read(File(Uri.parse(prompt.init_image).path!!))
        // The 80x60 photo is cut to the prompt's 768:960 shape at full height: 60 × 768 / 960 =
        // 48, so 48x60 is expected.
        assertEquals(48 to 60, stored.width to stored.height)

        val user = registry.homeViewModel.authStatusState.value.user
        // A prediction is created from the current prompt, so the saved document should carry the
        // same init image URL.
        registry.accountViewModel.launchAction(
            PredictionAction.CreatePrediction(user, registry.promptViewModel.profileState.value, prompt, true, false)
        )
        val predictions = FirebaseFirestore.getInstance().collection("users").document(uid).collection("predictions")
        compose.until {
            // Passes once any stored prediction has a prompt map whose init_image equals the one
            // just uploaded.
            predictions.get().result.documents.any { (it.data?.get("prompt") as? Map<*, *>)?.get("init_image") == prompt.init_image }
        }
    }

    @Test
    fun anImageUrlFromTheDialogBecomesTheInitImageAndAnInvalidOneIsRefused() {
        start()
        compose.onAllNodesWithText("URL").onFirst().tap()
        pasteUrl("not a link")
        compose.waitForIdle()
        // The refused text must leave init_image empty before the valid link is tried.
        assertEquals("", prompt.init_image)
        compose.onAllNodesWithText("URL").onFirst().tap()
        pasteUrl(image.url)
        compose.until { prompt.init_image == image.url }
    }

    @Test
    fun oneOfTheUsersOwnImagesIsPickedOnTheSelectImageScreen() {
        val uid = start()
        // The user made an image before: it is stored with its prompt and counted in the profile.
        val predictions = FirebaseFirestore.getInstance().collection("users").document(uid).collection("predictions")
        // A finished, unpublished prediction with a caption is stored directly, and that caption
        // becomes the content description that the picker shows.
        predictions.document("aaaabbbbccccddddeeeeffff00007777").set(mapOf(
            "id" to "aaaabbbbccccddddeeeeffff00007777", "status" to "succeeded", "published" to false,
            "publicUrl" to image.url, "prompt" to mapOf("prompt" to "a light square on a dark ground"),
            "nsfw_detection" to mapOf("drawings" to 0.0, "hentai" to 0.0, "neutral" to 1.0, "porn" to 0.0, "sexy" to 0.0),
            "analysis" to mapOf("child" to false, "labels" to listOf("adult"), "scores" to listOf(0.9)),
            "creationTime" to Timestamp.now(),
        ))
        // The birthday is thirty years back in milliseconds: 30 × 365 × 24 × 3600 × 1000 =
        // 946,080,000,000, which is past Int range, hence the 30L.
        registry.detailViewModel.addPreferenceUpdate(PreferenceUpdate.EditBirthday(Timestamp.now().seconds * 1000 - 30L * 365 * 24 * 3600 * 1000))
        val profile = registry.promptViewModel.profileState.value
        // The profile counts one prediction, matching the stored document.
        registry.promptViewModel.setProfile(profile.copy(userStats = profile.userStats.copy(predictions = 1)))

        compose.onAllNodesWithText("My images").onFirst().tap()
        compose.until { compose.onAllNodesWithContentDescription("a light square on a dark ground").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("a light square on a dark ground").performClick()
        compose.until { prompt.init_image == image.url }
        // After the pick, the search view model's state moves to AddPredictionEvent.
        compose.until { registry.searchViewModel.stateFlow.value == AddPredictionEvent.INSTANCE }
    }

    @Test
    fun aDrawingOpensTheEditorAndTheDrawnMaskIsUploaded() {
        val uid = start()
        compose.onNodeWithText(compose.activity.getString(R.string.select_image)).tap()
        compose.until { registry.searchViewModel.stateFlow.value == DrawImage.INSTANCE }
        // The editor (the draw_image screen) hands its drawing back as a bitmap selection of the mask.
        val drawing = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
        // The editor's result is fed in directly through the UI handler as a bitmap selection with
        // an empty URI.
        compose.activity.uiHandler().selectImage(ImageSelection(Bitmap(drawing, Uri.EMPTY), ImageSelectionPreset))
        compose.until { prompt.mask_image.contains("users/$uid/initImages/") }
        // The uploaded mask keeps the 40-pixel width of the drawn bitmap.
        assertEquals(40, ImageIO.read(File(Uri.parse(prompt.mask_image).path!!)).width)
    }

    @Test
    fun aCannyGuideComesBackFromTheRelayAsItsEdgeMapAndItsStrengthIsSet() {
        start()
        compose.onNodeWithText(compose.activity.getString(R.string.canny_process_edge)).tap()
        compose.onAllNodesWithText("URL").onLast().tap()
        pasteUrl(image.url)

        // Waits until a canny guide exists and its processed image URL has come back from the
        // relay.
        compose.until { prompt.controlnet.any { it.preprocessor == "canny" && it.processed_image_url.isNotEmpty() } }
        val guide = prompt.controlnet.first { it.preprocessor == "canny" }
        assertEquals(image.url, guide.image_url)
        // The picture is a light square on a dark ground: edges along the square's sides only.
        val edges = ImageIO.read(URL(guide.processed_image_url))
        assertEquals(80 to 60, edges.width to edges.height)
        // In the 80x60 picture the square spans x 20 to 59 and y 15 to 44. Pixel (20,30) lies on
        // its left side and must be white, while (40,30) inside it and (3,3) in the ground must be
        // black. Masking with 0xFFFFFF drops alpha.
        assertEquals(0xFFFFFF, edges.getRGB(20, 30) and 0xFFFFFF)
        assertEquals(0, edges.getRGB(40, 30) and 0xFFFFFF)
        assertEquals(0, edges.getRGB(3, 3) and 0xFFFFFF)

        // The last slider on screen is taken to be the new guide's strength, and it is set to 0.5.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).onLast().performScrollTo()
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        compose.until { Math.abs(prompt.controlnet.first { it.preprocessor == "canny" }.scale - 0.5f) < 0.01f }

        // Two guides of the same picture sent at once: each takes the answer to its own request only.
        registry.accountViewModel.publishList(listOf("depth", "openpose").map { PredictionUpdate.PromptUpdate(PromptUpdate.Controlnet(it, image.url)) })
        // Three guides means the canny one plus the depth and openpose guides published together,
        // all of them processed.
        compose.until { prompt.controlnet.size == 3 && prompt.controlnet.all { it.processed_image_url.isNotEmpty() } }
        compose.waitForIdle()
        // Each processed URL must end with its own guide's id, so a response applied to the other
        // guide would fail here.
        prompt.controlnet.filter { it.preprocessor != "canny" }.forEach { assertTrue(it.processed_image_url.endsWith("/${it.id}.png")) }
    }

    @Test
    fun anUnsplashPhotoFoundByASearchBecomesTheInitImage() {
        start()
        compose.onAllNodesWithText("Unsplash").onFirst().tap()
        val shadow = shadowOf(compose.activity)
        compose.until { shadow.peekNextStartedActivityForResult() != null }
        val request = shadow.nextStartedActivityForResult.intent
        // The Unsplash button must start UnsplashImagePickerActivity for a result.
        assertEquals(UnsplashImagePickerActivity::class.java.name, request.component?.className)

        // The picker opens on an empty search (the API is asked for wallpapers), then the user types.
        val picker = Robolectric.buildActivity(UnsplashImagePickerActivity::class.java, request).setup().get()
        compose.until { compose.onAllNodesWithContentDescription("Red autumn leaves wallpaper").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Search Unsplash\u2026").performTextReplacement("sea")
        compose.until {
            compose.onAllNodesWithContentDescription("Red autumn leaves wallpaper").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithContentDescription("Blue sea under a clear sky").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Blue sea under a clear sky").performClick()

        val result = shadowOf(picker)
        // A click on a photo finishes the picker, and its result code and intent are then handed
        // to the main activity as the system would.
        assertTrue(picker.isFinishing)
        shadow.receiveResult(request, result.resultCode, result.resultIntent)
        compose.until { prompt.init_image.endsWith("/photos/blue-sea.jpg") }
        // The photographer's name from the Unsplash response is kept in the prediction metadata.
        assertEquals("Local Photographer", registry.accountViewModel.predictionFlow.value.metadata.unsplashData.user.name)
    }

    @Test
    fun aStyleReferenceImageIsAddedWithItsWeight() {
        start()
        compose.onAllNodesWithText(compose.activity.getString(R.string.ip_adapter_style)).onLast().tap()
        compose.onAllNodesWithText("URL").onLast().tap()
        pasteUrl(image.url)
        // Waits until the prompt's IP-Adapter images hold a style entry with the pasted URL.
        compose.until { prompt.ip_adapter.images.any { it.type == "style" && it.url == image.url } }

        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).onLast().performScrollTo()
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.8f) }
        // The style weight is read back through model_data's getScale("style") and checked to
        // within 0.03 of 0.8.
        compose.until { Math.abs(prompt.model_data.ip_adapter.getScale("style") - 0.8f) < 0.03f }
    }

    companion object {
        /**
         * These are created once per class and shared by every test.
         */
        private val relay = LocalRelay()
        private val unsplash = LocalUnsplash()
        private val image = ImageServer()

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            // The properties are set before any test launches the activity, and relay and Unsplash
            // start return the URLs they are set to.
            System.setProperty("alledor.relay_url", relay.start())
            System.setProperty("alledor.unsplash_api_url", unsplash.start())
            image.start()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() {
            // The image server is shut down through its MockWebServer, since ImageServer has no
            // stop method.
            relay.shutdown()
            unsplash.shutdown()
            image.server.shutdown()
        }

        /** A light square on a dark ground. */
        fun picture(width: Int, height: Int) = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply {
            for (y in 0 until height) for (x in 0 until width) {
                // For 80x60 the light square is x in 20 until 60 and y in 15 until 45, and every
                // other pixel is the dark ground.
                setRGB(x, y, if (x in width / 4 until width * 3 / 4 && y in height / 4 until height * 3 / 4) 0xF0F0F0 else 0x101010)
            }
        }

        /**
         * The PNG bytes are written into memory and used both as the gallery file and as the
         * served body.
         */
        fun png(image: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** A web server on this machine that serves the picture, as a site would for a pasted link. */
    class ImageServer {
        val server = MockWebServer()
        /**
         * A getter, so the port is read when the URL is used, after start has bound the server.
         */
        val url get() = "http://127.0.0.1:${server.port}/picture.png"

        fun start() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png(picture(80, 60))))
            }
            // Port 0 lets the system pick a free port on the loopback address.
            server.start(InetAddress.getByName("127.0.0.1"), 0)
        }
    }
}
