package com.telvorix.alledor

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import app.core.NavigationManager
import app.ui.compose.AddPredictionEvent
import app.ui.compose.OnboardingRoute
import app.ui.compose.PaywallRoute
import app.ui.compose.PersonalProfileRoute
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Under Robolectric the main looper runs only when idled, which is why every wait idles it first.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aNewUserGoesThroughTheOnboardingSlidesToThePromptWithItsPaywallAndTheAnswersStored() {
        val activity = compose.activity
        val registry = activity.viewModelRegistry
        val ui = { registry.tutorialViewModel.formFlow.value }
        val shown = { text: String -> compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        val next = activity.getString(R.string.next)
        // A first run has no accepted terms: the route rules open the onboarding on its terms page.
        compose.until { shown(activity.getString(R.string.agreement_title)) }
        // The id is kept for the profile document path checked at the end.
        val uid = compose.signedInUser()

        // Leaving the terms page accepts them; each Next shows the following slide, the notifications one last.
        compose.nextOnTheTerms()
        compose.until { registry.detailViewModel.userPreferencesState.value.acceptedTerms }
        // Each slide is awaited in turn. Next is tapped on slides 1 to 4; the Next on slide 5
        // waits for the notifications text below.
        for (slide in 1..5) {
            compose.until { ui().currentRoute == OnboardingRoute.Instance && ui().onboardingViewState.onboardingData.currentSlide == slide }
            if (slide < 5) compose.onNodeWithText(next).performClick()
        }
        compose.until { shown(activity.getString(R.string.notification_settings)) }
        compose.onNodeWithText(next).performClick()

        // That Next asks for the notification permission, and the walkthrough goes on once the user refuses it.
        compose.until { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.POST_NOTIFICATIONS) == true }
        val asked = shadowOf(activity).lastRequestedPermission
        // Replying with the same request code lets the activity match the refusal to its own
        // request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        // Its end leads to the prompt with the onboarding paywall over it; closed, the user is still unpaid.
        compose.until { ui().currentRoute == PaywallRoute.INSTANCE && shown("premium_weekly") }
        compose.onNodeWithText("Close").performClick()
        compose.until { ui().currentRoute == AddPredictionEvent.INSTANCE && shown("Gallery") }
        assertTrue(!registry.homeViewModel.authStatusState.value.user.isPremium)
        // The answers are stored under the user's profile.
        compose.until { doc("users/$uid/profile/onboarding_answers").get().result.data?.get("answered") == false }
    }

    @Test
    fun aTokenRequestFetchesAFreshTokenForTheSignedInUser() {
        val auth = compose.activity.viewModelRegistry.homeViewModel
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // The start signs the user in and its token session applies the token it fetched.
        compose.waitUntil(60_000) { idle(); auth.authStatusState.value.user.token.token.isNotEmpty() }
        val first = auth.authStatusState.value.user.token.token
        Thread.sleep(5) // the local token is named after the time it was made

        // The support screen's refresh button (BaseViewModels.refreshToken) asks the token session.
        auth.onAuthStatus()
        compose.waitUntil(60_000) { idle(); auth.authStatusState.value.user.token.token != first }
        // Once the wait returns, this assertion holds. A token that never changes fails the test
        // by timeout in the wait.
        assertNotEquals(first, auth.authStatusState.value.user.token.token)
    }

    @Test
    fun pausingSavesThePreferencesThroughWorkManager() {
        val activity = compose.activity
        // Leaving the screen pauses the activity: PreferencesObserver hands the preferences to a worker.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        val saves = { WorkManager.getInstance(activity).getWorkInfosForUniqueWork("save_user_prefs").get() }
        // A unique work name can list several runs, so any succeeded one counts.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); saves().any { it.state == WorkInfo.State.SUCCEEDED } }
    }

    @Test
    fun backReturnsToTheScreenBefore() {
        val registry = compose.activity.viewModelRegistry
        val navigation = registry.searchViewModel
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // Routes sent before the navigation manager collects them are dropped: wait for it to start.
        compose.waitUntil(60_000) { idle(); NavigationManager.instance in registry.adManagerViewModel.managersFlow.value }
        // Navigating before the manager collects would drop this route and the wait below would
        // time out.
        navigation.navigate(PersonalProfileRoute.INSTANCE)
        compose.waitUntil(60_000) { idle(); navigation.stateFlow.value == PersonalProfileRoute.INSTANCE }

        // A screen's back button calls BaseViewModels.back, which dismisses through the navigation view model.
        navigation.dismiss()
        // The screen under the profile is the prompt route, so back lands there.
        compose.waitUntil(60_000) { idle(); navigation.stateFlow.value == AddPredictionEvent.INSTANCE }
    }
}
