/*
 * Runs the app's MainActivity under Robolectric and drives account and social flows end to end:
 * log-in, sign-up, password reset, sign-out, preferences, paywall, likes, profile editing and
 * viewing, search and the public feed. Each test acts through the activity's uiHandler or through
 * on-screen nodes. Back-end data is seeded directly through FirebaseAuth and FirebaseFirestore,
 * and results are polled from view-model state, stored documents or semantics nodes. Every test
 * begins by waiting for the app's anonymous session, and every test that opens a screen calls
 * readyForFeeds first.
 */
package com.telvorix.alledor

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.core.AppActionProfile
import app.ui.compose.BaseViewModels
import app.viewmodel.ForgotPassword
import app.viewmodel.LogIn
import app.viewmodel.SignOut
import app.viewmodel.SignUp
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.Timestamp
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import app.ui.compose.ViewProfileRoute
import app.ui.compose.PublicFeedRoute
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import app.ui.compose.SearchRoute
import app.ui.compose.LoginRoute
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.google.firebase.firestore.FirebaseFirestore
import com.telvorix.alledor.domain.logic.FollowRequest
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.LoginInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AccountSocialJobsTest {
    /**
     * A fresh MainActivity is launched for each test; registry and auth are getters, so they
     * always read the current activity's view models.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val registry get() = compose.activity.viewModelRegistry
    private val auth get() = registry.homeViewModel
    /**
     * Runs all tasks queued on the main looper; without it, work the app posts would not run
     * between checks.
     */
    private val idle = { shadowOf(Looper.getMainLooper()).idle() }


    /**
     * Idles before every check so posted work can make the condition true; compose.waitUntil fails
     * the test if it is still false after ms, 60 seconds by default.
     */
    private fun waitFor(ms: Long = 60_000, condition: () -> Boolean) = compose.waitUntil(ms) { idle(); condition() }

    private fun signedInAnonymously(): String {
        // Both conditions are required, so the returned id is never empty.
        waitFor(60_000) { auth.authStatusState.value.state == AuthStatus.State.LoggedIn && auth.authStatusState.value.user.id.isNotEmpty() }
        return auth.authStatusState.value.user.id
    }

    /**
     * Eight characters of a random UUID give each test its own email, so accounts made by other
     * tests do not collide.
     */
    private fun uniqueEmail() = "u${UUID.randomUUID().toString().take(8)}@mail.example"

    /** An email account the back end holds, made through the auth stand-in's own calls. */
    private fun emailAccount(email: String, password: String): String {
        // The sign-in, link and sign-out calls are not awaited, and currentUser is read straight
        // after signInAnonymously, so each call must finish before it returns.
        val firebase = FirebaseAuth.getInstance()
        firebase.signOut()
        firebase.signInAnonymously()
        val uid = firebase.currentUser!!.uid
        firebase.currentUser!!.linkWithCredential(EmailAuthProvider.getCredential(email, password))
        // Signing out leaves the new email account unused by the app, which then starts a new
        // anonymous session.
        firebase.signOut()
        return uid
    }

    @Test
    fun logInWithEmailSignsInOrShowsTheFieldErrors() {
        signedInAnonymously()
        val h = compose.activity.uiHandler()
        readyForFeeds(h)
        h.navigate(LoginRoute.INSTANCE)
        // Waits until both the email and password fields are composed; they are addressed by
        // order, index 0 then 1.
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
        // A malformed email and a short password: the log-in button brings errors under the fields.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("not-an-email")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("short")
        compose.onNodeWithText(compose.activity.getString(R.string.login_screen_action)).performClick()
        waitFor { compose.onAllNodesWithText("Invalid email").fetchSemanticsNodes().isNotEmpty() }
        waitFor { compose.onAllNodesWithText("8 characters").fetchSemanticsNodes().isNotEmpty() }

        val email = uniqueEmail()
        val uid = emailAccount(email, "Secret1!x")
        // Waits until the app has a fresh anonymous user after emailAccount's sign-out, so the id
        // changing to uid afterwards can only come from LogIn.
        waitFor { auth.authStatusState.value.user.id.isNotEmpty() && auth.authStatusState.value.user.id != uid }
        h.onAuthAction(LogIn(LoginInfo(email, "Secret1!x")))
        waitFor { auth.authStatusState.value.user.id == uid }
        assertEquals(email, auth.authStatusState.value.user.email)
    }

    @Test
    fun signUpConvertsTheAnonymousAccountAndKeepsItsId() {
        val anonymousId = signedInAnonymously()
        val email = uniqueEmail()
        // The screen passes the profile of the login view state, which carries the user's id.
        waitFor { registry.tutorialViewModel.formFlow.value.loginViewState.userProfile.id.isNotEmpty() }
        val profile = registry.tutorialViewModel.formFlow.value.loginViewState.userProfile
        compose.activity.uiHandler().onAuthAction(SignUp(LoginInfo(email, "Secret1!x", profile.copy(userName = "newname"))))
        waitFor { auth.authStatusState.value.user.email == email }
        // The id stays the same, which shows the anonymous account was converted rather than
        // replaced.
        assertEquals(anonymousId, auth.authStatusState.value.user.id)
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    @Test
    fun forgotPasswordTellsTheUserTheEmailIsSent() {
        signedInAnonymously()
        val email = uniqueEmail()
        emailAccount(email, "Secret1!x")
        // Waits again for a signed-in user, because emailAccount signed the app out.
        signedInAnonymously()
        val messages = registry.sessionViewModel
        compose.activity.uiHandler().onAuthAction(ForgotPassword(LoginInfo(email, "")))
        // Reads replayCache because the message may already have been emitted before polling
        // starts.
        waitFor { messages.messageFlow.replayCache.any { it.message.contains("Password reset email sent") } }
    }

    @Test
    fun signOutEndsTheEmailSession() {
        signedInAnonymously()
        val email = uniqueEmail()
        val uid = emailAccount(email, "Secret1!x")
        // Logs in first so that the sign-out below ends an email session and not an anonymous one.
        compose.activity.uiHandler().onAuthAction(LogIn(LoginInfo(email, "Secret1!x")))
        waitFor { auth.authStatusState.value.user.id == uid }
        compose.activity.uiHandler().onAuthAction(SignOut)
        // Signing out leaves the email account; the app starts a fresh anonymous session.
        waitFor { auth.authStatusState.value.user.id.isNotEmpty() && auth.authStatusState.value.user.id != uid }
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    @Test
    fun darkModeSwitchIsStoredInThePreferences() {
        signedInAnonymously()
        val preferences = registry.detailViewModel.userPreferencesState
        // The opposite of the stored value always differs from it, so the wait below can only pass
        // after the switch is applied.
        val wanted = !preferences.value.darkMode
        compose.activity.uiHandler().onDarkMode(wanted)
        waitFor { preferences.value.darkMode == wanted }
        // The same value must also reach the tutorial view model's form state.
        waitFor { registry.tutorialViewModel.formFlow.value.preferences.darkMode == wanted }
        // The NSFW filter slider stores a new filter the same way.
        val filter = preferences.value.nsfwFilter.copy(porn = 0.1f)
        compose.activity.uiHandler().updatePreferences(PreferenceUpdate.UpdateNSFWFilter(filter))
        waitFor { preferences.value.nsfwFilter == filter }
    }

    @Test
    fun thePaywallOpensButAnUnpaidUserStaysLocked() {
        signedInAnonymously()
        compose.activity.uiHandler().onAppAction(AppActionProfile(PaywallPlacementLocation.Settings))
        // userTriggered shows that the paywall request reached the settings state.
        waitFor { registry.createViewModel.settingsState.value.userTriggered }
        // Runs any work the paywall posted before the three premium flags are read.
        idle()
        // The billing service answers unpaid: nothing turns the user premium.
        assertFalse(auth.authStatusState.value.user.isPremium)
        assertFalse(registry.promptViewModel.profileState.value.premium)
        assertFalse(registry.detailViewModel.userPreferencesState.value.premium)
    }

    private val firestore get() = FirebaseFirestore.getInstance()

    /**
     * Reads result straight from the task without waiting; callers use ?. because the returned map
     * may be null.
     */
    private fun stored(path: String): Map<String, Any?>? = doc(path).get().result.data

    /** Another user the back end holds: a public profile under users/{id}/profile/public. */
    private fun otherUser(): UserProfile {
        val id = "other" + UUID.randomUUID().toString().take(8)
        // Writes the stored profile with the same id and userName as the returned UserProfile, so
        // on-screen "@" + userName matches what the app loads.
        doc("users/$id/profile/public").set(mapOf("id" to id, "userName" to "name_$id", "displayName" to "Other"))
        return UserProfile(id = id, userName = "name_$id", displayName = "Other")
    }

    /** The signed-in user's profile, once the profile manager has given it the user's id. */
    private fun ownProfile(): UserProfile {
        val id = signedInAnonymously()
        // Waits until the profile state carries the signed-in id; a profile read earlier could
        // still hold another id.
        waitFor { registry.promptViewModel.profileState.value.id == id }
        return registry.promptViewModel.profileState.value
    }

    @Test
    fun likingAnImageStoresTheLike() {
        val me = ownProfile()
        val other = otherUser()
        val prediction = Prediction(id = "p" + UUID.randomUUID().toString().take(8))
        // The prediction is stored under the other user's path and published, so the liker is not
        // its owner.
        doc("users/${other.id}/predictions/${prediction.id}").set(mapOf("id" to prediction.id, "published" to true))
        compose.activity.uiHandler().onPredictionAction(PredictionAction.Like(prediction, true))
        // The like is stored under the liker's own likes, keyed by the prediction id, with like
        // set to true.
        waitFor { stored("users/${me.id}/likes/${prediction.id}")?.get("like") == true }
    }

    @Test
    fun editingTheProfileOnItsScreenSavesTheNewNames() {
        val me = ownProfile()
        val h = compose.activity.uiHandler()
        readyForFeeds(h)
        h.navigate(app.ui.compose.EditProfile.route2)
        // The prompt screen has text fields too: the editor is there once its Done shows.
        val done = compose.activity.getString(R.string.done)
        // Both conditions are needed, because other screens also show text fields.
        waitFor { compose.onAllNodesWithText(done).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
        // Keeps only letters and digits of the eight UUID characters.
        val name = "n" + UUID.randomUUID().toString().take(8).filter { it.isLetterOrDigit() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(name)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Shown")
        compose.onNodeWithText(done).performClick()
        // endsWith also matches when the field already held text before the typed name.
        waitFor { registry.promptViewModel.profileState.value.userName.endsWith(name) }
        waitFor { (stored("users/${me.id}/profile/public")?.get("userName") as? String)?.endsWith(name) == true }
        assertTrue(registry.promptViewModel.profileState.value.displayName.endsWith("Shown"))
    }

    @Test
    fun anotherUsersProfileShowsTheirNameAndImages() {
        ownProfile()
        val other = otherUser()
        val prompt = "their castle " + UUID.randomUUID().toString().take(6)
        seedPrediction(other.id, prompt, published = true)
        val h = compose.activity.uiHandler()
        readyForFeeds(h)
        h.onProfileView(other)
        // Checks the route first, then the username header, which is only shown after the profile
        // loads.
        waitFor { registry.tutorialViewModel.formFlow.value.currentRoute == ViewProfileRoute.INSTANCE }
        waitFor { compose.onAllNodesWithText("@" + other.userName).fetchSemanticsNodes().isNotEmpty() }
        // Their published images follow the profile header in the grid.
        waitFor(60_000) { scrolledToFeed(); shown(prompt) }
    }

    /** Terms accepted and an adult birthday, as a user has them before browsing the feeds. */
    private fun readyForFeeds(h: BaseViewModels) {
        val preferences = registry.detailViewModel.userPreferencesState
        waitFor { preferences.value.loaded }
        h.updatePreferences(PreferenceUpdate.AcceptTerms)
        // Birthday in milliseconds, 30 years of 365 days before now: 30 × 365 × 24 × 3600 × 1000 =
        // 946,080,000,000 ms. The 30L keeps this product in Long, since it is far beyond the Int
        // range.
        h.updatePreferences(PreferenceUpdate.EditBirthday(Timestamp.now().seconds * 1000 - 30L * 365 * 24 * 3600 * 1000))
        // Waits until both updates are stored, because feed screens read these preferences.
        waitFor { preferences.value.acceptedTerms && preferences.value.birthday != 0L }
    }

    /** Scrolls the feed grid to its first image, below the header rows. */
    private fun scrolledToFeed() {
        // Nodes are fetched again at each step, since scrolling can recompose the tree;
        // runCatching skips containers that cannot reach index 2.
        for (i in compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().indices) {
            runCatching { compose.onAllNodes(hasScrollToIndexAction())[i].performScrollToIndex(2) }
        }
    }

    private fun shown(description: String) =
        compose.onAllNodesWithContentDescription(description, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun searchFindsTheUsersImageByAPromptWord() {
        val me = ownProfile()
        // The filter keeps only letters, so the word is zebra followed by up to six letters.
        val word = "zebra" + UUID.randomUUID().toString().take(6).filter { it.isLetter() }
        val prompt = "a striped $word at dawn"
        // The prediction is unpublished, so it can only be found among the user's own images.
        seedPrediction(me.id, prompt, published = false)
        val h = compose.activity.uiHandler()
        readyForFeeds(h)
        h.navigate(SearchRoute.SEARCH)
        waitFor { registry.tutorialViewModel.formFlow.value.currentRoute == SearchRoute.SEARCH }
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(word)
        compose.onNodeWithText("Search").performClick()
        waitFor(60_000) { shown(prompt) }
    }

    @Test
    fun thePublicFeedShowsImagesOfFollowedUsers() {
        val me = ownProfile()
        val other = otherUser()
        // This following document makes the signed-in user follow the other user, whose published
        // image should then appear in the public feed.
        doc("users/${me.id}/following/${other.id}").set(mapOf("creationTime" to Timestamp.now()))
        val prompt = "a lighthouse " + UUID.randomUUID().toString().take(6)
        seedPrediction(other.id, prompt, published = true)
        val h = compose.activity.uiHandler()
        readyForFeeds(h)
        h.navigate(PublicFeedRoute.INSTANCE)
        waitFor { registry.tutorialViewModel.formFlow.value.currentRoute == PublicFeedRoute.INSTANCE }
        waitFor(60_000) { shown(prompt) }
    }
}
