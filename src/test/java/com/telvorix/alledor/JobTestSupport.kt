package com.telvorix.alledor

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.lifecycleScope
import app.core.AppActionKey
import app.core.InitialNavigationManager
import app.core.MainActivityStartCollector
import app.core.NavigationManager
import app.links.LinkGenerator
import app.ui.compose.AddPredictionEvent
import app.ui.compose.BaseViewModels
import app.ui.compose.OnboardingRoute
import app.ui.compose.PaywallRoute
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import java.util.UUID
import org.robolectric.Shadows.shadowOf

/** Waits for the condition, running what the stores post to the main looper in between. */
fun AndroidComposeTestRule<*, MainActivity>.until(timeout: Long = 60_000, condition: () -> Boolean) =
    waitUntil(timeout) { shadowOf(Looper.getMainLooper()).idle(); condition() }

/** The start signs the user in; the id of that user. */
fun AndroidComposeTestRule<*, MainActivity>.signedInUser(): String {
    val auth = activity.viewModelRegistry.homeViewModel
    // An empty id means the sign-in has not finished yet, so the wait ends on the first non-empty
    // one.
    until(60_000) { auth.authStatusState.value.user.id.isNotEmpty() }
    return auth.authStatusState.value.user.id
}

/** Next on the terms slide, once the start's navigation and app actions run: a route sent before is dropped, or replaced by the saved one. */
fun AndroidComposeTestRule<*, MainActivity>.nextOnTheTerms() {
    val managers = activity.viewModelRegistry.adManagerViewModel.managersFlow
    // All three must be collecting before Next is tapped. A route sent earlier is dropped, or
    // replaced by the saved one.
    until { managers.value.containsAll(listOf(NavigationManager.instance, AppActionKey.key, InitialNavigationManager.instance)) }
    onNodeWithText(activity.getString(R.string.next)).performClick()
}

/** A new user goes through the onboarding: Next accepts the terms, Skip on the next slide ends it, Close shuts its paywall over the prompt. */
fun AndroidComposeTestRule<*, MainActivity>.pastTheOnboarding() {
    val ui = { activity.viewModelRegistry.tutorialViewModel.formFlow.value }
    nextOnTheTerms()
    // Skip is tapped only once the slide at index 1 shows. A tap before the route switches would
    // find no such button.
    until { ui().currentRoute == OnboardingRoute.Instance && ui().onboardingViewState.onboardingData.currentSlide == 1 }
    onNodeWithText(activity.getString(R.string.skip)).performClick()
    // Both the route and a Close node must be there, because performClick fails when no node
    // matches.
    until { ui().currentRoute == PaywallRoute.INSTANCE && onAllNodesWithText("Close").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("Close").performClick()
    until { ui().currentRoute == AddPredictionEvent.INSTANCE }
}

/** The UI's handler, built as MainActivity builds the one it hands to every screen (permission asked as granted). */
fun MainActivity.uiHandler(): BaseViewModels = BaseViewModels(
    context = this,
    eventLogger = viewModelRegistry.billingViewModel,
    viewModelProvider = viewModelRegistry,
    lifecycleScope = lifecycleScope,
    linkGenerator = LinkGenerator(this),
    onOpenGallery = { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) },
    onTermsDecline = MainActivityStartCollector(this),
    requestNotificationPermission = { it() },
)

/** The Firestore stand-in's document at [path] (collection/document/...). */
fun doc(path: String): DocumentReference {
    // The path alternates collection and document names, e.g. "users/u1/profile/public" gives
    // users→u1, then profile→public.
    val parts = path.split('/')
    var ref = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1])
    // An odd number of segments leaves parts[i + 1] out of range and throws.
    for (i in 2 until parts.size step 2) ref = ref.collection(parts[i]).document(parts[i + 1])
    return ref
}

/** A finished, unflagged image of [owner] in one of its prediction collections; its id. */
fun seedPrediction(owner: String, prompt: String, collection: String = "predictions", published: Boolean = true): String {
    // "p" plus the first 8 characters of a random UUID, e.g. "p3f2a9c1e". Seeds from different
    // tests in the shared store don't collide.
    val id = "p" + UUID.randomUUID().toString().take(8)
    // set replaces whatever document already sits at that path.
    doc("users/$owner/$collection/$id").set(mapOf(
        "id" to id, "status" to "succeeded", "published" to published,
        "publicUrl" to "file:///data/none/$id.png",
        "prompt" to mapOf("prompt" to prompt),
        "nsfw_detection" to mapOf("drawings" to 0.0, "hentai" to 0.0, "neutral" to 1.0, "porn" to 0.0, "sexy" to 0.0),
        "analysis" to mapOf("child" to false, "labels" to listOf("adult"), "scores" to listOf(0.9)),
        "creationTime" to Timestamp.now(),
    ))
    return id
}
