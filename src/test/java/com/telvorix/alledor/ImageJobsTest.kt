/*
 * Exercises the prompt editor and the prediction actions for a signed-in user. Prompt changes go
 * through a BaseViewModels handler built as MainActivity builds its own, while actions on stored
 * predictions go straight to the account view model's launchAction. Predictions are seeded as
 * COMPLETE documents under users/{uid}/predictions/{id}. Each test then polls either the prompt in
 * the prediction flow or single document fields until the expected value appears.
 */
package com.telvorix.alledor

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import app.ui.compose.EditPredictionRoute
import app.ui.compose.SignUpRoute
import app.ui.compose.ViewPredictionDialog
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.google.firebase.firestore.FirebaseFirestore
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PredictionState
import com.telvorix.alledor.domain.model.Prompt
import app.core.ShowUserMessage
import app.ui.compose.BaseViewModels
import app.viewmodel.Select
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Lora
import com.telvorix.alledor.domain.model.MessageAction
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.UserMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val registry get() = compose.activity.viewModelRegistry
    /**
     * Read on each use; predictionDoc and field build their references from it.
     */
    private val firestore get() = FirebaseFirestore.getInstance()



    private fun predictionDoc(uid: String, id: String) =
        firestore.collection("users").document(uid).collection("predictions").document(id)

    /** A finished prediction as the back end leaves it in users/{uid}/predictions/{id}. */
    private fun seedPrediction(uid: String, id: String, prompt: String): Prediction {
        // Only id, status, publicUrl, prompt and published are written, so hidden and rating stay
        // absent until an action sets them. Calls with three strings resolve to this member rather
        // than the package-level seedPrediction, because Kotlin prefers a member over a top-level
        // function.
        predictionDoc(uid, id).set(
            mapOf(
                "id" to id,
                "status" to PredictionState.COMPLETE,
                "publicUrl" to "https://images.example/$id.jpg",
                "prompt" to mapOf("prompt" to prompt, "negative_prompt" to "blurry"),
                "published" to false,
            )
        )
        // The returned object matches the document field for field, so actions can carry it
        // without the stored one being read back.
        return Prediction(
            status = PredictionState.COMPLETE, id = id, publicUrl = "https://images.example/$id.jpg",
            prompt = Prompt(prompt = prompt, negative_prompt = "blurry"),
        )
    }

    /**
     * Yields null when the document or the field is missing, and the polls treat that as not yet
     * changed.
     */
    private fun field(uid: String, id: String, name: String): Any? = predictionDoc(uid, id).get().result.data?.get(name)

    // BaseViewModels.onPredictionAction hands each action to the prediction view model.
    private fun act(action: PredictionAction) = registry.accountViewModel.launchAction(action)


    /**
     * Re-read on each access, so a wait sees the prompt that the prediction flow holds now.
     */
    private val prompt get() = registry.accountViewModel.predictionFlow.value.prompt

    @Test
    fun pickingAStyleAppliesItToThePromptAndLockedOnesAskForThePaywall() {
        compose.signedInUser()
        // A fresh handler wired to the activity's registry, so its updates reach the flows read
        // here.
        val ui = compose.activity.uiHandler()
        val style = StyleTemplate(
            name = "Impressionist", id = "impressionist",
            prediction = Prediction(prompt = Prompt(prompt = ", impressionist painting", negative_prompt = "photo", num_inference_steps = "35")),
            modelData = ModelData(Model(model_id = "sd15", model = "sd-1.5")),
        )
        // The text is set first so that the style can extend it: "a garden" plus the style's ",
        // impressionist painting" gives "a garden, impressionist painting".
        ui.updatePrompt(listOf(PromptUpdate.PromptText("a garden")))
        // StylesScreen's card calls onStyleAction; the style row hands the same pick to the prompt first.
        ui.updatePrompt(listOf(PromptUpdate.Style(Select(style))))
        ui.onStyleAction(Select(style))
        // Once style_id shows the pick, the text and the steps are checked; "35" comes from the
        // style's own prediction.
        compose.until { prompt.style_id == "impressionist" }
        assertEquals("a garden, impressionist painting", prompt.prompt)
        assertEquals("35", prompt.num_inference_steps)

        // A locked style offers the paywall through a message whose action opens it.
        val message = UserMessage(message = "Premium", actionLabel = "Styles", messageAction = MessageAction.ShowPaywall(PaywallPlacementLocation.PremiumContent))
        // The message is shown and then its action is taken; the ShowPaywall action is seen as
        // userTriggered in the create view model's settings state.
        ui.onAppAction(ShowUserMessage(message))
        ui.onUserMessageAction(message)
        compose.until { registry.createViewModel.settingsState.value.userTriggered }
    }

    @Test
    fun pickingAModelPutsItInThePromptAndItsPipeline() {
        compose.signedInUser()
        val ui = compose.activity.uiHandler()
        val model = ModelData(Model(model_id = "xl-1", name = "Realistic XL", model = "realistic-xl", pipeline = Model.PipelineXLText2Img))
        // One Model update reaches three places: prompt.model takes the model string,
        // prompt.model_data keeps the model_id, and the models map holds the Model under its
        // pipeline.
        ui.updatePrompt(listOf(PromptUpdate.Model(model)))
        compose.until { prompt.model == "realistic-xl" }
        assertEquals("xl-1", prompt.model_data.model_id)
        assertEquals(model.model, registry.tutorialViewModel.modelsMapFlow.value[Model.PipelineXLText2Img])
    }

    @Test
    fun advancedOptionsSetStepsCfgSeedAndNegativePrompt() {
        compose.signedInUser()
        val ui = compose.activity.uiHandler()
        ui.updatePrompt(listOf(
            PromptUpdate.Steps("30"), PromptUpdate.GuidanceScale("9"),
            PromptUpdate.Seed("1234"), PromptUpdate.NegativePrompt("blurry, lowres"),
        ))
        // All four updates go in one list. Once the seed shows, the other three are checked
        // without waiting, so they must land together with it.
        compose.until { prompt.seed == "1234" }
        assertEquals("30", prompt.num_inference_steps)
        assertEquals("9", prompt.guidance_scale)
        assertEquals("blurry, lowres", prompt.negative_prompt)
        // Values outside the model's range are held to it (default steps 10..60).
        ui.updatePrompt(listOf(PromptUpdate.Steps("500")))
        // The value stays a string, so the clamped 500 reads back as "60".
        compose.until { prompt.num_inference_steps == "60" }
    }

    @Test
    fun lorasGoIntoThePromptWithTheirWeights() {
        compose.signedInUser()
        val ui = compose.activity.uiHandler()
        val detail = Lora(name = "detail", default_weight = 1.2f)
        val glow = Lora(name = "glow", default_weight = 0.5f)
        // Each lora is written into the prompt text as <LoRA:name:weight> with its default weight.
        // The wait is on glow, which is added last, and detail is then expected to be there too.
        ui.updatePrompt(listOf(PromptUpdate.PromptText("a city"), PromptUpdate.AddLora(detail), PromptUpdate.AddLora(glow)))
        compose.until { prompt.prompt.contains("<LoRA:glow:0.5>") }
        assertTrue(prompt.prompt.contains("<LoRA:detail:1.2>"))
        // A weight change rewrites the tag in place: glow's 0.5 becomes 0.9.
        ui.updatePrompt(listOf(PromptUpdate.LoraWeight(glow, 0.9f)))
        compose.until { prompt.prompt.contains("<LoRA:glow:0.9>") }
        ui.updatePrompt(listOf(PromptUpdate.RemoveLora(detail)))
        // Removal takes the whole tag out, so the name appears nowhere in the prompt.
        compose.until { !prompt.prompt.contains("detail") }
    }

    @Test
    fun revokeHideShowAndDeleteReachTheStoredPrediction() {
        val uid = compose.signedInUser()
        val prediction = seedPrediction(uid, "aaaabbbbccccddddeeeeffff00001111", "a lighthouse at dusk")
        // The document is seeded unpublished, so it is set published here to give Revoke a change
        // to make.
        predictionDoc(uid, prediction.id).update("published", true)

        // Each action waits for its field before the next is sent, so Hide, Show and Delete each
        // meet the state the previous step left.
        act(PredictionAction.Revoke(uid, prediction))
        compose.until { field(uid, prediction.id, "published") == false }
        act(PredictionAction.Hide(uid, prediction))
        compose.until { field(uid, prediction.id, "hidden") == true }
        act(PredictionAction.Show(uid, prediction))
        compose.until { field(uid, prediction.id, "hidden") == false }
        act(PredictionAction.Delete(uid, prediction))
        compose.until { !predictionDoc(uid, prediction.id).get().result.exists() }
    }

    @Test
    fun bulkHideActsOnEverySelectedPrediction() {
        val uid = compose.signedInUser()
        val first = seedPrediction(uid, "aaaabbbbccccddddeeeeffff00008888", "a snail on a leaf")
        val second = seedPrediction(uid, "aaaabbbbccccddddeeeeffff00009999", "a moth at a lamp")
        // Select adds each listing to the selection held in tagsFlow; both must be in it before
        // Bulk runs.
        act(PredictionAction.Select(PredictionListing(prediction = first)))
        act(PredictionAction.Select(PredictionListing(prediction = second)))
        compose.until { registry.tutorialViewModel.tagsFlow.value.size == 2 }
        act(PredictionAction.Bulk(PredictionAction.BulkAction.Hide, uid))
        compose.until { field(uid, first.id, "hidden") == true && field(uid, second.id, "hidden") == true }
        // After the bulk action the selection is emptied.
        assertTrue(registry.tutorialViewModel.tagsFlow.value.isEmpty())
    }

    @Test
    fun publishingAsAGuestAsksToSignUpFirst() {
        val uid = compose.signedInUser()
        val prediction = seedPrediction(uid, "aaaabbbbccccddddeeeeffff00002222", "a quiet harbour")
        act(PredictionAction.Publish(uid, prediction))
        // A guest (no email) is sent to sign up and the publish waits for after it.
        compose.until { registry.searchViewModel.stateFlow.value == SignUpRoute.INSTANCE }
        // The seeded false is still there, so the publish did not run before sign-up.
        assertFalse(field(uid, prediction.id, "published") as Boolean)
    }

    @Test
    fun ratingAPredictionStoresTheStars() {
        val uid = compose.signedInUser()
        val prediction = seedPrediction(uid, "aaaabbbbccccddddeeeeffff00003333", "an owl in snow")
        act(PredictionAction.RatePrediction(uid, prediction, 4))
        // Firestore returns whole numbers as Long, so the value is compared through Number.toInt
        // rather than as an Int.
        compose.until { (field(uid, prediction.id, "rating") as? Number)?.toInt() == 4 }
    }

    @Test
    fun editingAPredictionReloadsItsPromptIntoTheEditor() {
        val uid = compose.signedInUser()
        registry.detailViewModel.addPreferenceUpdate(PreferenceUpdate.AcceptTerms)
        val prediction = seedPrediction(uid, "aaaabbbbccccddddeeeeffff00004444", "a copper teapot on a windowsill")
        // The editor is read from the stored document, not from the action's copy.
        act(PredictionAction.Edit(uid, prediction.copy(prompt = Prompt("stale"))))
        compose.until { prompt.prompt == "a copper teapot on a windowsill" }
        // "blurry" exists only in the seeded document, so it shows where the editor was filled
        // from.
        assertEquals("blurry", prompt.negative_prompt)
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute == EditPredictionRoute.INSTANCE }
        // The edit route shows the prompt editor.
        compose.until { compose.onAllNodesWithContentDescription("prompt menu").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun remixCopiesAPredictionAsComplete() {
        val uid = compose.signedInUser()
        val prediction = seedPrediction(uid, "aaaabbbbccccddddeeeeffff00005555", "a paper boat")
        // The profile id is set to uid so that the copy is written under this user's predictions.
        val profile = registry.promptViewModel.profileState.value.copy(id = uid)
        act(PredictionAction.AddPrediction(prediction, profile))
        // The id of the remix is not known ahead of time, so it is found as any document other
        // than the source whose status is COMPLETE.
        compose.until {
            firestore.collection("users").document(uid).collection("predictions").get().result.documents
                .any { it.id != prediction.id && it.data?.get("status") == PredictionState.COMPLETE }
        }
    }

    @Test
    fun viewingAPredictionOpensItsDialog() {
        val uid = compose.signedInUser()
        val prediction = seedPrediction(uid, "aaaabbbbccccddddeeeeffff00006666", "a glass whale in the sky")
        val listing = PredictionListing(prediction = prediction)
        act(PredictionAction.View(listing))
        // View raises the prediction dialog and puts the same listing into searchListingFlow.
        compose.until { registry.tutorialViewModel.formFlow.value.activeDialog == ViewPredictionDialog }
        assertEquals(listing, registry.accountViewModel.searchListingFlow.value)
        // Closing it (BaseViewModels.closeViewPrediction) takes the dialog down.
        compose.activity.uiHandler().closeViewPrediction()
        compose.until { registry.tutorialViewModel.formFlow.value.activeDialog != ViewPredictionDialog }
    }
}
