/*
 * Robolectric tests that launch MainActivity under a Compose rule, open each route's screen by
 * tapping what a user taps, and then check view-model state, Firestore documents or started
 * intents. Every test goes through pastTheTerms, directly or through open, which signs a user in,
 * gets them past the terms and returns the activity's handler only once NavigationManager.instance
 * is among the collected managers. Navigation is sent only after that point. The @After step
 * declines the terms again and waits until the stored preferences say so, so each test in this
 * process starts from a first run.
 */
package com.telvorix.alledor

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.SemanticsMatcher
import app.core.NavigationManager
import app.ui.compose.AuthErrorEvent
import app.ui.compose.BaseViewModels
import app.ui.compose.ChatRoute
import app.ui.compose.Diagnostics
import app.ui.compose.PaywallRoute
import app.ui.compose.RatingPrompt
import app.ui.compose.ReportImage
import app.ui.compose.ScreenRoute
import app.ui.compose.SettingsDestination
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.telvorix.alledor.domain.model.Badge
import com.telvorix.alledor.domain.model.ChatMessageSource
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionState
import com.telvorix.alledor.domain.logic.PredictionAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import app.core.dataStore
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import datastore.userPrefsDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The routes that had no screen: each one opened as a user opens it, and the job behind it. */
@RunWith(RobolectricTestRunner::class)
class RouteScreensJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so every read goes to the activity the rule currently holds.
     */
    private val registry get() = compose.activity.viewModelRegistry
    private val firestore get() = FirebaseFirestore.getInstance()

    private fun text(id: Int) = compose.activity.getString(id)

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun tap(text: String) {
        compose.until { shown(text) }
        // Several nodes can carry the same text; the first match is the one tapped.
        val node = compose.onAllNodesWithText(text)[0]
        // performScrollTo throws when the node has no scrollable ancestor; runCatching drops that
        // failure, so the click still happens.
        runCatching { node.performScrollTo() } // within a scrolling page, scrolled into view first
        node.performClick()
    }

    /** A new user passes the terms with Next; the handler that the screens hold. */
    private fun pastTheTerms(): BaseViewModels {
        compose.signedInUser()
        val preferences = registry.detailViewModel.userPreferencesState
        compose.until { preferences.value.loaded }
        // The stored preferences outlive a test in this process: only a first run shows the terms.
        if (!preferences.value.acceptedTerms) tap(text(R.string.next))
        compose.until { preferences.value.acceptedTerms }
        // The handler is returned only after this, so callers never navigate before the navigation
        // manager is running.
        compose.until { NavigationManager.instance in registry.adManagerViewModel.managersFlow.value }
        return compose.activity.uiHandler()
    }

    /** The settings store outlives a test in this process: the next test starts from a first run again. */
    @After
    fun termsNotAcceptedAgain() {
        registry.detailViewModel.addPreferenceUpdate(PreferenceUpdate.DeclineTerms)
        // Reads the first stored value synchronously and looks for the literal JSON text; a
        // missing entry gives null, which fails the `== true` check instead of throwing.
        compose.until { runBlocking { compose.activity.dataStore.data.first()[userPrefsDataStore] }?.contains("\"acceptedTerms\":false") == true }
    }

    private fun open(route: ScreenRoute): BaseViewModels {
        val h = pastTheTerms()
        h.navigate(route)
        // The route counts as open only when the tutorial view model's form state reports it as
        // current.
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute == route }
        return h
    }

    @Test
    fun deleteAccountFromManageAccountRemovesTheAccountAndStartsAFreshSession() {
        open(SettingsDestination.settings)
        val uid = compose.signedInUser()
        // Seeds one prediction so that the account's removal can be seen as this subcollection
        // becoming empty.
        firestore.collection("users").document(uid).collection("predictions").document("p1").set(mapOf("id" to "p1"))
        tap(text(R.string.user_profile))
        tap(text(R.string.delete_account))
        compose.until { shown(text(R.string.delete_account_confirmation)) }
        tap(compose.activity.getString(android.R.string.ok))
        compose.until { firestore.collection("users").document(uid).collection("predictions").get().result.documents.isEmpty() }
        // A fresh session shows up as a different uid from the one captured before deletion.
        compose.until { compose.signedInUser() != uid }
    }

    @Test
    fun changeEmailRefusesAMalformedAddressAndStoresAGoodOne() {
        open(SettingsDestination.settings)
        val uid = compose.signedInUser()
        tap(text(R.string.user_profile))
        compose.until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The malformed address is typed first so the error path is checked before the valid one.
        compose.onNode(hasSetTextAction()).performTextInput("not-an-email")
        compose.onNodeWithContentDescription(text(R.string.ok)).performClick()
        compose.until { shown("The email address is badly formatted.") }

        val email = "u${UUID.randomUUID().toString().take(8)}@mail.example"
        // Replacement, not input: appending would keep the malformed text in front of the new
        // address.
        compose.onNode(hasSetTextAction()).performTextReplacement(email)
        compose.onNodeWithContentDescription(text(R.string.ok)).performClick()
        // The new address is checked in three places: the auth state, FirebaseAuth's current user,
        // and the user's public profile document.
        compose.until { registry.homeViewModel.authStatusState.value.user.email == email }
        assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)
        val profile = firestore.collection("users").document(uid).collection("profile").document("public").get().result
        assertEquals(email, profile.data?.get("email"))
    }

    @Test
    fun theNsfwFilterScreenStoresTheThresholdsTheUserSets() {
        open(SettingsDestination.settings)
        val preferences = registry.detailViewModel.userPreferencesState
        // The filter row shows once NSFW content is allowed.
        if (!preferences.value.isAgreeNSFW) tap(text(R.string.nsfw_enabled))
        compose.until { preferences.value.isAgreeNSFW }
        tap(text(R.string.filter_nsfw))
        compose.until { shown(text(R.string.done)) }
        // Drives the first node that has a SetProgress action. The check below expects its 0.1 to
        // land in the profanity threshold.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.1f) }
        tap(text(R.string.done))
        compose.until { preferences.value.nsfwFilter.profanity == 0.1f }
        // Done goes back to the settings page.
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute == SettingsDestination.settings }
    }

    @Test
    fun theDiagnosticsScreenListsTheChecks() {
        open(Diagnostics.INSTANCE)
        // Each of the five check labels is awaited in turn, so the test fails on the first label
        // that never shows.
        for (id in listOf(R.string.diagnostics_check_1, R.string.diagnostics_check_2, R.string.diagnostics_check_3, R.string.diagnostics_check_4, R.string.diagnostics_check_5)) {
            compose.until { shown(text(id)) }
        }
    }

    @Test
    fun theRatingPromptOpensTheStorePage() {
        open(RatingPrompt.INSTANCE)
        tap("Rate")
        var opened: Intent? = null
        // nextStartedActivity takes the intent out of the queue on each call, so the first intent
        // seen is kept with `opened ?:` rather than being lost on the next poll.
        compose.until { opened = opened ?: shadowOf(compose.activity).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The store page is the app's own rate_app_url string, opened with ACTION_VIEW.
        assertEquals(text(R.string.rate_app_url), opened!!.dataString)
    }

    @Test
    fun aBadgeOpensTheListOfBadgeTiers() {
        val h = pastTheTerms()
        // What a badge beside a profile calls when it is tapped.
        h.onShowBadges(Badge())
        compose.until { shown("Apprentice") }
        assertTrue(shown("10 artworks"))
        assertTrue(shown("Master"))
    }

    @Test
    fun theReportSheetSendsTheReasonsPicked() {
        val h = pastTheTerms()
        // A random id lets the query below pick out this run's report among any that earlier tests
        // left in the collection.
        val prediction = Prediction(id = "p" + UUID.randomUUID().toString().take(8), status = PredictionState.COMPLETE)
        // What the image menu's Report confirmation calls.
        h.onPredictionAction(PredictionAction.ReportImage(prediction))
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute == ReportImage.INSTANCE }
        compose.until { shown(text(R.string.violent_content)) }
        // The seventh toggleable node is ticked. The check below expects "Violent content" in the
        // report that is sent.
        compose.onAllNodes(isToggleable())[6].performScrollTo().performClick()
        tap(text(R.string.send))
        compose.until {
            // A report matches only if both its reason text and its prediction field refer to this
            // test's choice.
            firestore.collection("reports").get().result.documents.any {
                (it.data?.get("report") as? String)?.contains("Violent content") == true &&
                    (it.data?.get("prediction") as? String)?.contains(prediction.id) == true
            }
        }
        // Sending closes the sheet.
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute != ReportImage.INSTANCE }
    }

    @Test
    fun theChatSendsTheMessageAndTheAssistantsAnswerSetsThePrompt() {
        open(ChatRoute.INSTANCE)
        val uid = compose.signedInUser()
        val send = text(R.string.send)
        compose.until { compose.onAllNodesWithContentDescription(send).fetchSemanticsNodes().isNotEmpty() }
        // An empty message can't be sent.
        compose.onNodeWithContentDescription(send).assertIsNotEnabled()
        val words = "a fox in the snow " + UUID.randomUUID().toString().take(4)
        compose.onNode(hasSetTextAction()).performTextInput(words)
        compose.onNodeWithContentDescription(send).performClick()

        val chat = registry.filterViewModel
        // The session id is read after sending, so it names the session that holds this message.
        val session = chat.session.value.sessionId
        val messages = firestore.collection("users").document(uid).collection("chat_sessions").document(session).collection("messages")
        // The user's message must be stored with source "user" in that session's messages
        // subcollection.
        compose.until { messages.get().result.documents.any { it.data?.get("message") == words && it.data?.get("source") == "user" } }
        // The assistant answers in the session, and its suggestion becomes the prompt.
        compose.until { chat.session.value.chatMessages.any { it.source == ChatMessageSource.Assistant && words in it.text } }
        // The prompt is set from the assistant's answer, which has to contain the sent words.
        compose.until { registry.accountViewModel.predictionFlow.value.prompt.prompt == words }
    }

    @Test
    fun theAuthErrorScreenTellsASignedInUserTheNetworkIsBackAndGoesBack() {
        open(AuthErrorEvent.INSTANCE)
        compose.until { shown("The network is back up!!") }
        tap(text(R.string.ok))
        // Any route other than the error screen counts as having gone back.
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute != AuthErrorEvent.INSTANCE }
    }

    @Test
    fun theSettingsPremiumRowOpensThePaywallAndAnUnpaidUserStaysUnpaid() {
        open(SettingsDestination.settings)
        tap(text(R.string.upgrade_to_premium))
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute == PaywallRoute.INSTANCE }
        // The paywall of the fallback file, with its products; closed, nothing was bought.
        compose.until { shown("premium_weekly") && shown("premium_yearly") }
        tap("Close")
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute != PaywallRoute.INSTANCE }
        // Two separate flags are checked, the auth user's isPremium and the stored preferences'
        // premium; closing the paywall must leave both false.
        assertTrue(!registry.homeViewModel.authStatusState.value.user.isPremium)
        assertTrue(!registry.detailViewModel.userPreferencesState.value.premium)
    }
}
