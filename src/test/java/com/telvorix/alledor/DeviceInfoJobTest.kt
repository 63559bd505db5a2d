package com.telvorix.alledor

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The device info that DeviceViewModel holds picks the layout of the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DeviceInfoJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Bounds are in root coordinates, so nodes anywhere on the screen can be compared.
     * fetchSemanticsNode fails unless exactly one node has the text.
     */
    private fun bounds(id: Int) = compose.onNodeWithText(compose.activity.getString(id)).fetchSemanticsNode().boundsInRoot

    @Test
    fun theTermsPageTakesTheLandscapeLayoutWhenTheScreenTurns() {
        val title = compose.activity.getString(R.string.agreement_title)
        compose.until { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        // Portrait: Skip, the dots and Next in a row below the slide, Skip at its start.
        assertFalse(bounds(R.string.skip).left > bounds(R.string.agreement_title).right)

        // Turned while running, the page takes the landscape layout: the slide on the left, Skip and Next in the column on its right.
        RuntimeEnvironment.setQualifiers("+land")
        // The new qualifiers apply through a configuration change, so the title is looked up again
        // before the bounds are compared.
        compose.until { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() && bounds(R.string.skip).left > bounds(R.string.agreement_title).right }
    }
}
