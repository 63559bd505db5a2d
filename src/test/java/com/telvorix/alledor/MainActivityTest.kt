package com.telvorix.alledor

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import app.core.NavigationManager
import app.ui.compose.AddPredictionEvent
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

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aNewUserSeesTheTermsAndNextAcceptsThem() {
        val activity = compose.activity
        // A first run has no accepted terms: the route rules open the onboarding on its terms page.
        val title = activity.getString(R.string.agreement_title)
        compose.waitUntil(60_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText(activity.getString(R.string.next)).performClick()

        // Leaving the terms page accepts them, through the onboarding rules and the preferences store.
        val preferences = activity.viewModelRegistry.detailViewModel.userPreferencesState
        // The stores answer from worker threads and post back to the main looper, which runs here.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); preferences.value.acceptedTerms }
        assertTrue(preferences.value.acceptedTerms)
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
        assertNotEquals(first, auth.authStatusState.value.user.token.token)
    }

    @Test
    fun pausingSavesThePreferencesThroughWorkManager() {
        val activity = compose.activity
        // Leaving the screen pauses the activity: PreferencesObserver hands the preferences to a worker.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        val saves = { WorkManager.getInstance(activity).getWorkInfosForUniqueWork("save_user_prefs").get() }
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); saves().any { it.state == WorkInfo.State.SUCCEEDED } }
    }

    @Test
    fun backReturnsToTheScreenBefore() {
        val registry = compose.activity.viewModelRegistry
        val navigation = registry.searchViewModel
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // Routes sent before the navigation manager collects them are dropped: wait for it to start.
        compose.waitUntil(60_000) { idle(); NavigationManager.instance in registry.adManagerViewModel.managersFlow.value }
        navigation.navigate(PersonalProfileRoute.INSTANCE)
        compose.waitUntil(60_000) { idle(); navigation.stateFlow.value == PersonalProfileRoute.INSTANCE }

        // A screen's back button calls BaseViewModels.back, which dismisses through the navigation view model.
        navigation.dismiss()
        compose.waitUntil(60_000) { idle(); navigation.stateFlow.value == AddPredictionEvent.INSTANCE }
    }
}
