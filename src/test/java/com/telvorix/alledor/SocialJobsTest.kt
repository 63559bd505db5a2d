package com.telvorix.alledor

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.core.settingsDataStore
import app.links.LinkGenerator
import app.ui.compose.BadgeCelebrateRoute
import app.ui.compose.LandingPage
import app.ui.compose.LoadingPredictionRoute
import app.ui.compose.PublicFeedRoute
import app.ui.compose.ShowBadgesDestination
import app.ui.compose.ShowFollowersAction
import app.ui.compose.ShowFollowingAction
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.telvorix.alledor.domain.logic.FollowRequest
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.UserStats
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import datastore.userPrefsDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SocialJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, not a stored value: it is read anew on each use, so it always follows the activity
     * the rule holds at that moment.
     */
    private val registry get() = compose.activity.viewModelRegistry
    private val firestore get() = FirebaseFirestore.getInstance()

    /**
     * A document that does not exist has null data, so a deleted or never-written path reads as
     * null.
     */
    private fun stored(path: String): Map<String, Any?>? = doc(path).get().result.data

    /**
     * The first eight characters of a random UUID keep ids and prompts apart between tests and
     * runs, e.g. "harbour " + "3f9a0c1b".
     */
    private fun unique(prefix: String) = prefix + UUID.randomUUID().toString().take(8).filter { it.isLetterOrDigit() }

    /** A new user's start: the terms accepted with Next, an adult birthday given; the user's id. */
    private fun newUser(): String {
        val title = compose.activity.getString(R.string.agreement_title)
        compose.until { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        compose.pastTheOnboarding()
        val preferences = registry.detailViewModel.userPreferencesState
        compose.until { preferences.value.acceptedTerms }
        val id = compose.signedInUser()
        compose.until { registry.promptViewModel.profileState.value.id == id }
        // Thirty years in milliseconds, 30 × 365 × 24 × 3600 × 1000 = 946,080,000,000; the 30L
        // keeps the product in Long, since it would overflow Int.
        compose.activity.uiHandler().updatePreferences(PreferenceUpdate.EditBirthday(System.currentTimeMillis() - 30L * 365 * 24 * 3600 * 1000))
        compose.until { preferences.value.birthday != 0L }
        return id
    }

    /** The settings store and the signed-in user outlive a test in this process: the next test starts as a new user again. */
    @After
    fun forgetTheUser() {
        registry.detailViewModel.addPreferenceUpdate(PreferenceUpdate.DeclineTerms)
        // Waits until the terms are declined in the stored settings JSON, not just in memory.
        // orEmpty covers a key that is not stored yet.
        compose.until { "\"acceptedTerms\":false" in runBlocking { compose.activity.settingsDataStore.data.first()[userPrefsDataStore] }.orEmpty() }
        FirebaseAuth.getInstance().signOut()
    }

    /** Another user the back end holds, with a public profile. */
    private fun otherUser(): UserProfile {
        val id = unique("other")
        doc("users/$id/profile/public").set(mapOf("id" to id, "userName" to "name_$id", "displayName" to "Other $id"))
        return UserProfile(id = id, userName = "name_$id", displayName = "Other $id")
    }

    /**
     * The unmerged tree also finds descriptions on children that a clickable parent merges into
     * its own node.
     */
    private fun shown(description: String) =
        compose.onAllNodesWithContentDescription(description, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun shownText(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The profile button that the start screen shows. */
    private fun openOwnProfile() {
        compose.until { shown("personal_profile") }
        compose.onNodeWithContentDescription("personal_profile").performClick()
        compose.until { shownText("Published") }
    }

    private fun tapText(text: String, substring: Boolean = false) {
        compose.until { shownText(text, substring) }
        // The screen settles first (a route's entrance, a list still filling), so the tap is not lost.
        compose.waitForIdle()
        // onNode needs exactly one match, so the text must be unique on the screen when it is
        // tapped.
        compose.onNode(hasText(text, substring = substring), useUnmergedTree = true).performClick()
    }

    @Test
    fun ownProfileShowsTheImagesOfTheTabPicked() {
        val me = newUser()
        val open = unique("harbour ")
        val hidden = unique("attic ")
        seedPrediction(me, open)
        seedPrediction(me, hidden, collection = "predictions_private", published = false)
        openOwnProfile()
        compose.until { shown(open) }
        // The Private tab asks for the private images only.
        compose.onNodeWithText("Private").performClick()
        compose.until { shown(hidden) && !shown(open) }
        compose.onNodeWithText("Public").performClick()
        compose.until { shown(open) && !shown(hidden) }
    }

    @Test
    fun blockingAUserTakesTheirImagesOutOfTheHomeFeed() {
        val me = newUser()
        val other = otherUser()
        // The user follows the other user first, so that user's image is in the feed before the
        // block.
        doc("users/$me/following/${other.id}").set(mapOf("creationTime" to Timestamp.now()))
        val prompt = unique("lighthouse ")
        seedPrediction(other.id, prompt)
        val h = compose.activity.uiHandler()
        h.navigate(PublicFeedRoute.INSTANCE)
        compose.until { shown(prompt) }
        h.onProfileView(other)
        compose.until { shown("menu") }
        compose.onNodeWithContentDescription("menu").performClick()
        tapText(compose.activity.getString(R.string.block_user))
        tapText(compose.activity.getString(android.R.string.ok))
        compose.until { stored("users/$me/blocked_users/${other.id}") != null }
        h.navigate(PublicFeedRoute.INSTANCE)
        // Waits for the feed route, since on the profile screen the prompt would be missing anyway
        // and the check below would prove nothing.
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute == PublicFeedRoute.INSTANCE }
        compose.until { !shown(prompt) }
        assertEquals(listOf(other.id), registry.imageViewModel.blockedUsers.value.map { it.id })
    }

    @Test
    fun uploadsShowByTagAndTheSelectedOnesAreDeleted() {
        val me = newUser()
        val cat = unique("cat")
        val dog = unique("dog")
        // Distinct creation times, 100 s and 200 s, give the two uploads a fixed order.
        for ((tag, seconds) in listOf(cat to 100L, dog to 200L)) {
            // The url names no real file. The uploads are found by their tag, shown as the image's
            // description, not by their pixels.
            doc("users/$me/uploads/$tag").set(mapOf("id" to tag, "url" to "file:///data/none/$tag.png", "tags" to listOf(tag), "createdAt" to Timestamp(seconds, 0)))
        }
        openOwnProfile()
        // The image count opens the uploads library.
        tapText("images", substring = true)
        compose.until { shown(cat) && shown(dog) }
        tapText(cat)
        compose.until { shown(cat) && !shown(dog) }
        // Picking the same tag again is no filter: every upload shows again.
        tapText(cat)
        compose.until { shown(cat) && shown(dog) }
        // Tapping the upload selects it. The delete control's description carries the selection
        // count, here 1.
        compose.onNodeWithContentDescription(cat).performClick()
        val delete = compose.activity.getString(R.string.bulk_delete_title, 1)
        compose.until { shown(delete) }
        compose.onNodeWithContentDescription(delete).performClick()
        tapText(compose.activity.getString(android.R.string.ok))
        // The deleted upload must be gone both from the back end and from the screen; the other
        // one stays stored.
        compose.until { stored("users/$me/uploads/$cat") == null && !shown(cat) }
        assertEquals(dog, stored("users/$me/uploads/$dog")?.get("id"))
    }

    @Test
    fun theShareButtonCopiesTheProfileLink() {
        val me = newUser()
        openOwnProfile()
        tapText(compose.activity.getString(R.string.share))
        val clipboard = compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The expected link comes from the same generator the app uses, so the test does not
        // hard-code the URL format.
        val link = LinkGenerator(compose.activity).getShareUrl(me)
        compose.until { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == link }
        // The replay cache keeps a message emitted before this check, so it is still found.
        compose.until { registry.sessionViewModel.messageFlow.replayCache.any { it.message == compose.activity.getString(R.string.copied_to_clipboard) } }
    }

    /** The avatar tapped on the profile editor opens the picker; the photo picked, cropped, becomes the avatar. */
    @Test
    fun theAvatarPickedOnTheProfileEditorIsStored() {
        val me = newUser()
        val photo = File(compose.activity.cacheDir, "avatar.png").apply { writeBytes(ImageSourcesJobsTest.png(ImageSourcesJobsTest.picture(40, 40))) }
        openOwnProfile()
        compose.onAllNodesWithText(compose.activity.getString(R.string.edit_profile)).onFirst().performClick()
        // The avatar: the editor's control of 120dp square.
        val avatar = hasClickAction() and SemanticsMatcher("120dp square") { it.size.width == it.size.height && it.size.width == 240 }
        compose.until { compose.onAllNodes(avatar).fetchSemanticsNodes().isNotEmpty() }
        // Nothing asked for a picture before: the picker is the avatar's.
        val shadow = shadowOf(compose.activity)
        // Each read takes the request off the shadow's queue, so this sequence drains whatever was
        // started so far.
        fun requests() = generateSequence { shadow.nextStartedActivityForResult?.intent }
        // Draining here also clears the queue, so a picker found later can only come from the
        // avatar tap.
        assertEquals(listOf<String>(), requests().map { it.action }.filter { it == Intent.ACTION_GET_CONTENT }.toList())
        compose.onNode(avatar).performClick()
        var picker: Intent? = null
        // The picker is kept once found, because the draining read will not return it a second
        // time.
        compose.until { picker = picker ?: requests().firstOrNull { it.action == Intent.ACTION_GET_CONTENT }; picker != null }
        shadow.receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = compose.activity.getString(R.string.crop_image)
        compose.until { compose.onAllNodesWithContentDescription(crop).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(crop).performClick()
        // toString turns a missing photoUrl into "null", so the wait simply goes on until the
        // upload is stored.
        compose.until { stored("users/$me/profile/public")?.get("photoUrl").toString().contains("avatar") }
        compose.until { registry.promptViewModel.profileState.value.photoUrl == stored("users/$me/profile/public")?.get("photoUrl") }
    }

    /**
     * Native graphics: the legacy mode measures text at about a pixel a character, which squeezes
     * the profile header so that the menu button lies over Follow's centre.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun followingBackAFollowerFromTheirProfileListsThem() {
        val me = newUser()
        val other = otherUser()
        // The other user follows this one, so they show up in this user's followers list.
        doc("users/${other.id}/following/$me").set(mapOf("creationTime" to Timestamp.now()))
        val myName = unique("me")
        // Merge keeps the profile's other fields; only the user name is set.
        doc("users/$me/profile/public").set(mapOf("userName" to myName), SetOptions.merge())
        // Following oneself is refused: nothing is stored (the follow below is handled after it).
        compose.activity.uiHandler().onFollowRequest(FollowRequest.Follow(registry.promptViewModel.profileState.value, FollowStats()))
        openOwnProfile()
        // The followers count opens the list of followers; a row opens that follower's profile.
        tapText("followers")
        tapText(other.displayName)
        tapText("Follow")
        compose.until { stored("users/$me/following/${other.id}") != null }
        // Follow turns into Following, and their followers count holds the new follower.
        compose.until { !shownText("Follow") && compose.onAllNodes(hasText("followers") and hasText("1")).fetchSemanticsNodes().isNotEmpty() }
        assertNull(stored("users/$me/following/$me"))
        // Following unfollows: the follow is removed and Follow shows again.
        compose.onNode(hasText(compose.activity.getString(R.string.following)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        compose.until { stored("users/$me/following/${other.id}") == null && shownText("Follow") }
        tapText("Follow")
        compose.until { stored("users/$me/following/${other.id}") != null && !shownText("Follow") }
        // Their followers count opens their list of followers, which now holds the user.
        tapText("followers")
        // Both the route and the row are checked, so a list still loading cannot pass.
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute == ShowFollowersAction.SHOW_FOLLOWERS && shownText("@$myName") }
        // The user's row opens their own profile, whose following count lists the one followed.
        tapText("@$myName")
        tapText("following")
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute == ShowFollowingAction.SHOW_FOLLOWING && shownText(other.displayName) }
    }

    /**
     * The tenth image earns the first badge: its celebration shows the tier, and Continue goes back
     * to the image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTenthImageIsCelebratedWithItsBadge() {
        val me = newUser()
        // Nine images are seeded here; the one created below is the tenth.
        repeat(9) { seedPrediction(me, unique("an old image ")) }
        // The profile holds the nine, as the cache holds them after the back end's stats were read.
        val profiles = registry.promptViewModel
        // The stats are set by hand because the seeded images do not update the cached profile.
        profiles.setProfile(profiles.profileState.value.copy(userStats = UserStats(predictions = 9)))
        val ui = { registry.tutorialViewModel.formFlow.value }
        compose.until { shownText("Create") }
        compose.onNode(hasSetTextAction() and hasText("Prompt")).performTextInput("a harbour at dawn")
        // Create is tapped only once it is enabled and connected; a tap before that would be lost.
        compose.until { ui().createButtonState.enabled && ui().createButtonState.connected }
        compose.onNodeWithText("Create").performClick()
        compose.until { ui().currentRoute == BadgeCelebrateRoute.INSTANCE && shownText("Apprentice") }
        tapText("Continue")
        // Continue may end on either route, depending on whether the image is still loading.
        compose.until { ui().currentRoute == LandingPage.route5 || ui().currentRoute == LoadingPredictionRoute.INSTANCE }
    }

    /** The badge earned shows on the own profile, and a tap on it opens the badges list. */
    @Test
    fun theEarnedBadgeOpensTheBadgesList() {
        newUser()
        val profiles = registry.promptViewModel
        // Ten images reach the first tier, Apprentice.
        profiles.setProfile(profiles.profileState.value.copy(userStats = UserStats(predictions = 10)))
        openOwnProfile()
        tapText("Apprentice")
        compose.until { registry.tutorialViewModel.formFlow.value.currentRoute == ShowBadgesDestination.showBadges && shownText("Apprentice ✓") }
    }
}
