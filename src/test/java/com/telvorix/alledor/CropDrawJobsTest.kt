package com.telvorix.alledor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import app.ui.compose.AddPredictionEvent
import app.ui.compose.CropImage
import app.ui.compose.DrawImage
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The crop and draw routes, each opened from the prompt screen as a user opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CropDrawJobsTest {
    /**
     * Rebuilt for each test, so every test gets a fresh MainActivity.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, not a stored value: the activity exists only once the rule has launched it, so it
     * is looked up at each use.
     */
    private val registry get() = compose.activity.viewModelRegistry
    /**
     * Read again on each call, so the conditions passed to until see the latest prompt and not a
     * copy taken earlier.
     */
    private val prompt get() = registry.accountViewModel.predictionFlow.value.prompt

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** A new user passes the terms with Next and sees the prompt screen; the signed-in user's id. */
    private fun start(): String {
        val activity = compose.activity
        val terms = activity.getString(R.string.agreement_title)
        // The preferences can already hold accepted terms from an earlier test in this process,
        // and then the terms page never shows. Waiting for either case keeps this from hanging.
        compose.until { shown(terms) || registry.detailViewModel.userPreferencesState.value.acceptedTerms }
        // Only a first run is taken through the terms. A user who has already accepted them goes
        // straight on.
        if (shown(terms)) compose.pastTheOnboarding()
        compose.until { shown("Gallery") }
        return compose.signedInUser()
    }

    /** Red or blue, whichever channel leads (the upload is a JPEG). */
    private fun colour(rgb: Int) = if ((rgb shr 16 and 0xFF) > (rgb and 0xFF)) "red" else "blue"

    @Test
    fun aPickedInitImageIsCroppedAndRotatedToThePromptsShapeAndComesBackToThePrompt() {
        val uid = start()
        // A wide photo: left half red, right half blue.
        val picture = BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB)
        // Pure red in columns 0 to 39 and pure blue in 40 to 79. A quarter turn moves this split
        // from left and right to top and bottom.
        for (x in 0 until 80) for (y in 0 until 40) picture.setRGB(x, y, if (x < 40) 0xFF0000 else 0x0000FF)
        val photo = File(compose.activity.cacheDir, "wide.png").apply {
            writeBytes(ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray())
        }
        // A semantics click runs the node's handler without a touch at its centre, so a control
        // drawn over it cannot take the tap. onFirst is used because more than one node can carry
        // the text.
        compose.onAllNodesWithText("Gallery").onFirst().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        val shadow = shadowOf(compose.activity)
        // peek leaves the request in place so the next line can take it.
        compose.until { shadow.peekNextStartedActivityForResult() != null }
        val request = shadow.nextStartedActivityForResult.intent
        // Answers the picker's request with a file Uri in place of the system gallery.
        shadow.receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The crop screen opens on the photo; the user allows rotation, turns it once, and crops.
        compose.until { registry.searchViewModel.stateFlow.value == CropImage.INSTANCE }
        val crop = compose.activity.getString(R.string.crop_image)
        compose.until { compose.onAllNodesWithContentDescription(crop).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(compose.activity.getString(R.string.compose_menu_rotate)).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.checkbox_option)).performClick()
        compose.onNodeWithContentDescription(crop).performClick()
        compose.onNodeWithText(crop).performClick()

        // Back on the prompt, the init image is cut from the turned photo (40x80) in the prompt's shape (768x960).
        compose.until { registry.searchViewModel.stateFlow.value == AddPredictionEvent.INSTANCE }
        // The path shows the image was uploaded into this user's folder, not just put on the
        // prompt.
        compose.until { prompt.init_image.contains("users/$uid/initImages/") }
        // Read as a local file. The stored URI must have a path, or the `!!` fails the test.
        val stored = ImageIO.read(File(Uri.parse(prompt.init_image).path!!))
        // The turned photo is 40x80. The prompt's 768:960 shape is 4:5, so the full width of 40
        // gives a height of 40 * 5 / 4 = 50.
        assertEquals(40 to 50, stored.width to stored.height)
        // Turned a quarter clockwise, the red half is on top and the blue half below.
        assertEquals("red" to "blue", colour(stored.getRGB(stored.width / 2, 2)) to colour(stored.getRGB(stored.width / 2, stored.height - 3)))
    }

    @Test
    fun aDrawingMadeWithTheBrushIsSavedAsTheInitImage() {
        val uid = start()
        compose.onAllNodesWithText("Draw").onFirst().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.until { registry.searchViewModel.stateFlow.value == DrawImage.INSTANCE }
        compose.until { compose.onAllNodesWithContentDescription("Canvas").fetchSemanticsNodes().isNotEmpty() }

        // A stroke across the top, taken back with Undo, then one across the middle.
        val canvas = compose.onNodeWithContentDescription("Canvas")
        // This stroke runs at 20% of the height. Once undone, the row at height / 5 must come back
        // white.
        canvas.performTouchInput { swipe(Offset(width * 0.1f, height * 0.2f), Offset(width * 0.9f, height * 0.2f)) }
        compose.onNodeWithContentDescription("Undo").performClick()
        canvas.performTouchInput { swipe(Offset(width * 0.1f, centerY), Offset(width * 0.9f, centerY)) }
        compose.onNodeWithContentDescription("Save").performClick()

        // Back on the prompt, the drawing is uploaded as the init image: a white picture crossed in the middle.
        compose.until { registry.searchViewModel.stateFlow.value == AddPredictionEvent.INSTANCE }
        compose.until { prompt.init_image.contains("users/$uid/initImages/") }
        val stored = ImageIO.read(File(Uri.parse(prompt.init_image).path!!))
        // A pixel counts as white when its three channels sum to more than 700 (the maximum is
        // 765). This lets near-white JPEG values such as 250 + 250 + 250 = 750 pass.
        val white = { x: Int, y: Int -> (stored.getRGB(x, y) and 0xFFFFFF).let { (it shr 16 and 0xFF) + (it shr 8 and 0xFF) + (it and 0xFF) > 700 } }
        // In order: where the undone stroke was, the middle stroke, and the background corner.
        assertEquals(listOf(true, false, true), listOf(white(stored.width / 2, stored.height / 5), white(stored.width / 2, stored.height / 2), white(2, 2)))
    }
}
