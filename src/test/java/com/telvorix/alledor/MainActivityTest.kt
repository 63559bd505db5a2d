package com.telvorix.alledor

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.lifecycleScope
import app.ui.compose.PersonalProfileRoute
import app.ui.compose.ScreenRoute
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnThePromptScreenAndItsButtonAsksForTheProfile() {
        val activity = compose.activity
        // The add-prediction route shows the prompt screen with a button to the personal profile.
        val profileButton = PersonalProfileRoute.INSTANCE.route
        compose.waitUntil(20_000) {
            compose.onAllNodesWithContentDescription(profileButton).fetchSemanticsNodes().isNotEmpty()
        }
        val requested = mutableListOf<ScreenRoute>()
        val collecting = activity.lifecycleScope.launch {
            activity.viewModelRegistry.searchViewModel.navigationEvents.collect { requested += it }
        }

        compose.onNodeWithContentDescription(profileButton).performClick()

        // The tap goes through the handler's navigation gate to the navigator.
        compose.waitUntil(5_000) { requested.isNotEmpty() }
        assertEquals(listOf<ScreenRoute>(PersonalProfileRoute.INSTANCE), requested)
        collecting.cancel()
    }
}
