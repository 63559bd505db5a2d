/*
 * Walks the frame around the screens of a running MainActivity. Next accepts the terms, then
 * menu() opens the frame's overflow and taps one item at a time while the test polls the current
 * route in the tutorial view model's form flow. Every check goes through until, which idles the
 * main looper between polls. The After step declines the terms again, so the next test in the
 * process meets the terms page as a first run does.
 */
package com.telvorix.alledor

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.NavigationManager
import app.ui.compose.Faq
import app.ui.compose.LoginRoute
import app.ui.compose.PublicFeedRoute
import app.ui.compose.SearchRoute
import app.ui.compose.SettingsDestination
import app.ui.compose.SupportRoute
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The frame above the screens: its menu and its home icon lead a user about the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FrameJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Both getters read on every call, so a condition passed to until sees the latest route rather
     * than the one at construction.
     */
    private val registry get() = compose.activity.viewModelRegistry
    private val route get() = registry.tutorialViewModel.formFlow.value.currentRoute

    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * Counts matches instead of asserting a single node, so it returns false rather than failing
     * while the text is still absent.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The preferences store outlives a test in this process: leave the terms as a first run finds them. */
    @After
    fun forgetTheTerms() {
        registry.detailViewModel.addPreferenceUpdate(PreferenceUpdate.DeclineTerms)
        // Waits for the decline to land before the next test launches the activity.
        compose.until { !registry.detailViewModel.userPreferencesState.value.acceptedTerms }
    }

    /** Opens the menu, the last icon of the frame's row that starts with home, and taps the item. */
    private fun menu(item: Int) {
        // The menu button is picked by structure: clickable, sharing a parent with the home icon,
        // and carrying no content description of its own. Of the matches, the last in tree order
        // is taken.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasContentDescription("home")) and !SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)).onLast().performClick()
        // Items appear only after the menu opens, so tapping at once would find nothing.
        compose.until { shown(text(item)) }
        compose.onNodeWithText(text(item)).performClick()
    }

    @Test
    fun theMenuLeadsToSettingsFaqSupportSearchAndSignInAndHomeToTheFeed() {
        compose.until { shown(text(R.string.next)) }
        compose.onNodeWithText(text(R.string.next)).performClick()
        compose.until { registry.detailViewModel.userPreferencesState.value.acceptedTerms }
        // The menu's routes act only once NavigationManager is among the registered managers; as
        // nextOnTheTerms notes, a route sent earlier is dropped.
        compose.until { NavigationManager.instance in registry.adManagerViewModel.managersFlow.value }

        menu(R.string.settings)
        // Waiting on the dark mode label as well shows that the settings screen has drawn, not
        // only that the route changed.
        compose.until { route == SettingsDestination.settings && shown(text(R.string.use_dark_mode)) }
        // Home leads to the public (home) feed.
        compose.onNodeWithContentDescription("home").performClick()
        compose.until { route == PublicFeedRoute.INSTANCE }

        // Each pair is an item label and the route it should lead to; menu() reopens the overflow
        // before every tap.
        for ((item, to) in listOf(R.string.faq to Faq.route3, R.string.support to SupportRoute.SUPPORT, R.string.search to SearchRoute.SEARCH, R.string.sign_in to LoginRoute.INSTANCE)) {
            menu(item)
            compose.until { route == to }
        }
    }
}
