/*
 * Sends a CreatePrediction for the signed-in user straight to the account view model, as the
 * prompt panel's Create button does. It then follows listingFlow until the prediction reaches
 * COMPLETE and compares it with the document stored at users/{user id}/predictions/{prediction
 * id}.
 */
package com.telvorix.alledor

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.firebase.firestore.FirebaseFirestore
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenerateImageJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aCreatedPredictionIsWrittenForTheBackEndAndComesBackFinishedWithItsImage() {
        val registry = compose.activity.viewModelRegistry
        // Robolectric's main looper runs posted work only when idled, so each poll idles it first;
        // otherwise the flows would never advance.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // Waits for a non-empty token, not only an id, before the user is put into the action.
        compose.waitUntil(60_000) { idle(); registry.homeViewModel.authStatusState.value.user.token.token.isNotEmpty() }
        val user = registry.homeViewModel.authStatusState.value.user

        // What the prompt panel's Create button hands to the prediction view model.
        val prompt = Prediction.default.prompt.copy(prompt = "a lighthouse at dusk")
        registry.accountViewModel.launchAction(
            PredictionAction.CreatePrediction(user, registry.promptViewModel.profileState.value, prompt, true, false)
        )

        // The app follows the running prediction until the back end has finished it.
        val listing = registry.accountViewModel.listingFlow
        // Fails after 60 seconds if the prediction never reaches COMPLETE.
        compose.waitUntil(60_000) { idle(); listing.value.prediction.status == PredictionState.COMPLETE }
        val finished = listing.value.prediction
        assertEquals("a lighthouse at dusk", finished.prompt.prompt)
        val stored = (FirebaseFirestore.getInstance().collection("users").document(user.id)
            .collection("predictions").document(finished.id).get()).result
        // The stored document must map back to a Prediction with the same publicUrl that the
        // listing reports.
        assertEquals(finished.publicUrl, stored.toObject(Prediction::class.java)!!.publicUrl)
        assert(finished.publicUrl.startsWith("file:"))
    }
}
