package com.telvorix.alledor

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import android.content.pm.PackageInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.compose.AddPredictionEvent
import app.ui.compose.LandingPage
import app.ui.compose.LoadingPredictionRoute
import app.ui.compose.PaywallRoute
import app.ui.compose.StylesRoute
import com.google.firebase.firestore.FirebaseFirestore
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PredictionState
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.logic.PredictionAction
import app.core.settingsDataStore
import datastore.userPrefsDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A fixed phone screen, so every run lays out the same nodes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CreateImageJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    // The blocked-word list of the remote data, in place before the start reads it.
    init {
        // JUnit builds the test instance before it applies the rule, so this write comes before
        // the activity starts.
        FirebaseFirestore.getInstance().collection("public").document("app_remote_data").collection("word_lists").document("blocked").set(mapOf("words" to listOf("gore")))
    }

    private val registry get() = compose.activity.viewModelRegistry
    /**
     * A getter: each read takes the current form state.
     */
    private val ui get() = registry.tutorialViewModel.formFlow.value

    /** A new user accepts the terms with Next (the preferences store outlives one test in this process). */
    private fun acceptTheTerms() {
        val next = compose.activity.getString(R.string.next)
        // Either Next (a first run) or Create (terms already accepted) can show first.
        compose.until { shown(next) || shown("Create") }
        if (shown(next)) compose.pastTheOnboarding()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The preferences store outlives a test in this process: leave the terms as a first run finds them. */
    @After
    fun forgetTheTerms() {
        // Setting the view model alone is not enough: the next test reads the stored preferences.
        registry.detailViewModel.addPreferenceUpdate(PreferenceUpdate.DeclineTerms)
        // Saved to the store, not only set in the view model, before the activity goes.
        val stored = { runBlocking { compose.activity.settingsDataStore.data.first()[userPrefsDataStore] }.orEmpty() }
        // A missing key reads as an empty string, which never matches, so this keeps waiting.
        compose.until { "\"acceptedTerms\":false" in stored() }
    }

    @Test
    fun aTypedPromptIsCreatedAndTheLoadingScreenLeadsToTheFinishedImage() {
        acceptTheTerms()
        compose.until { shown("Create") }
        compose.onNode(hasSetTextAction() and hasText("Prompt")).performTextInput("a lighthouse at dusk")
        // The field hands its text to the prompt; the button is enabled once the signed-in user holds a valid token.
        compose.until { ui.addPredictionState.currentPrediction.prompt.prompt == "a lighthouse at dusk" && ui.createButtonState.enabled && ui.createButtonState.connected }
        compose.onNodeWithText("Create").performClick()

        compose.until { ui.currentRoute == LoadingPredictionRoute.INSTANCE }
        // The image-generation stand-in finishes it; the app goes on to the landing page with the image and its prompt.
        compose.until { ui.currentRoute == LandingPage.route5 && shown("a lighthouse at dusk") }
        assert(compose.onAllNodesWithContentDescription("a lighthouse at dusk").fetchSemanticsNodes().isNotEmpty())
        val finished = ui.landingPageState.predictionListing.prediction
        assertEquals(PredictionState.COMPLETE, finished.status)
        assertEquals("a lighthouse at dusk", finished.prompt.prompt)
    }

    /** On the Create screen, types a prompt that ends with the blocked word; its policy error shows. */
    private fun typeABlockedWord(): SemanticsNodeInteraction {
        acceptTheTerms()
        compose.until { shown("Create") }
        val prompt = compose.onNode(hasSetTextAction() and hasText("Prompt"))
        // "gore" is the blocked word written in init.
        prompt.performTextInput("a castle full of gore")
        compose.until { shown("Prompt violates Play Store policy") }
        return prompt
    }

    @Test
    fun aPromptWithABlockedWordShowsItsErrorAndIsNotSent() {
        val prompt = typeABlockedWord()
        compose.onNodeWithText("Create").performClick()
        // The tap only explains why in a dialog.
        compose.onNodeWithText(compose.activity.getString(android.R.string.ok)).performClick()
        // Still on the add screen: nothing was sent.
        assertEquals(AddPredictionEvent.INSTANCE, ui.currentRoute)
        // Mended, the prompt is valid again and is sent.
        prompt.performTextClearance()
        prompt.performTextInput("a castle in spring")
        compose.until { !shown("Prompt violates Play Store policy") && ui.createButtonState.enabled && ui.createButtonState.connected }
        compose.onNodeWithText("Create").performClick()
        compose.until { ui.currentRoute == LoadingPredictionRoute.INSTANCE }
    }

    @Test
    fun aLoraTagWhoseWeightIsAWordLeavesThePromptWorking() {
        acceptTheTerms()
        compose.until { shown("Create") }
        val prompt = compose.onNode(hasSetTextAction() and hasText("Prompt"))
        // The tag's weight is a word, not a number; the second input is appended to the first.
        prompt.performTextInput("a fox <LoRA:detail:strong>")
        prompt.performTextInput(" at dawn")
        // The screen's states still follow the prompt, and Create still sends it.
        compose.until { ui.addPredictionState.currentPrediction.prompt.prompt == "a fox <LoRA:detail:strong> at dawn" && ui.createButtonState.enabled && ui.createButtonState.connected }
        compose.onNodeWithText("Create").performClick()
        compose.until { ui.currentRoute == LoadingPredictionRoute.INSTANCE }
    }

    @Test
    fun aBlockedWordIsAllowedOnceACompanionAppIsInstalled() {
        val prompt = typeABlockedWord()
        // The user leaves, installs one of the allowed companion apps and comes back.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        shadowOf(compose.activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.telvorix.aicanvas" })
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        // The installed companion must be the only allowed package.
        compose.until { registry.deviceViewModel.allowedPackages.value == listOf("com.telvorix.aicanvas") }
        // The prompt, checked again, is spared the rule and is sent.
        prompt.performTextInput(" at night")
        compose.until { !shown("Prompt violates Play Store policy") && ui.createButtonState.enabled && ui.createButtonState.connected }
        compose.onNodeWithText("Create").performClick()
        compose.until { ui.currentRoute == LoadingPredictionRoute.INSTANCE }
    }

    @Test
    fun aViewedPredictionOpensInTheViewDialog() {
        acceptTheTerms()
        compose.until { shown("Create") }
        // As a feed cell's tap does: the listing is viewed, not the landing page's.
        compose.activity.uiHandler().onPredictionAction(PredictionAction.View(PredictionListing(prediction = Prediction(id = "viewed", prompt = Prompt("a fox in the snow")))))
        compose.until { shown("a fox in the snow") }
    }

    @Test
    fun theRemoteStylesAndModelsShowWithTheirLocks() {
        val catalogue = FirebaseFirestore.getInstance().collection("public").document("app_remote_data")
        // The test documents are written before the refresh reads them.
        catalogue.collection("styles").document("watercolour").set(mapOf("id" to "watercolour", "name" to "Watercolour", "tags" to listOf("photo")))
        catalogue.collection("models_v2").document("open-1").set(mapOf("model_id" to "open-1", "name" to "Open Model", "model" to "open"))
        catalogue.collection("models_v2").document("pro-1").set(mapOf("model_id" to "pro-1", "name" to "Pro Model", "model" to "pro", "rules" to mapOf("premium" to true)))
        acceptTheTerms()
        // A refresh reads the catalogue from the remote data.
        compose.until {
            // The trigger is sent on every poll, since one read may come before the writes.
            compose.activity.lifecycleScope.launch { registry.generatorViewModel.triggers.emit(Unit) }
            shown("Pro Model")
        }
        assert(shown("Open Model"))
        // Unpaid, the premium model shows locked and the free one not: tapping it offers the paywall, and
        // the free one goes into the prompt.
        assertEquals(1, compose.onAllNodesWithContentDescription("locked").fetchSemanticsNodes().size)
        compose.onNodeWithText("Pro Model").performClick()
        val locked = compose.activity.getString(R.string.model_locked_title)
        // The message is read from the replay cache, so it is seen even after it has been emitted.
        compose.until { registry.sessionViewModel.messageFlow.replayCache.lastOrNull()?.message == locked }
        compose.onNodeWithText("Open Model").performClick()
        compose.until { ui.addPredictionState.currentPrediction.prompt.model_data.model_id == "open-1" }

        // The style title appears more than once; the first is tapped.
        compose.onAllNodesWithText(compose.activity.getString(R.string.styleTitle))[0].performClick()
        compose.until { ui.currentRoute == StylesRoute.STYLES && shown("Watercolour") }
    }

    @Test
    fun aLockedModelsSnackbarOffersThePaywall() {
        FirebaseFirestore.getInstance().collection("public").document("app_remote_data").collection("models_v2").document("pro-1").set(mapOf("model_id" to "pro-1", "name" to "Pro Model", "model" to "pro", "rules" to mapOf("premium" to true)))
        acceptTheTerms()
        compose.until {
            compose.activity.lifecycleScope.launch { registry.generatorViewModel.triggers.emit(Unit) }
            shown("Pro Model")
        }
        // Unpaid, the locked model's tap shows its message as a snackbar, whose action opens the paywall.
        compose.onNodeWithText("Pro Model").performClick()
        compose.until { shown(compose.activity.getString(R.string.model_locked_title)) }
        compose.onNodeWithText(compose.activity.getString(R.string.model_locked_text)).performClick()
        compose.until { ui.currentRoute == PaywallRoute.INSTANCE }
        // The user is not premium, so the paywall came from the locked model's snackbar.
        assert(!registry.homeViewModel.authStatusState.value.user.isPremium)
    }
}
