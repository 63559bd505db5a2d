/*
 * Arranges the onboarding screen's slots, choosing a row for the landscape layout and a column
 * otherwise. Callers pass each slot as composable content and this code only places them. Both
 * branches pad by the safe drawing insets and then by 16 dp, and both let the slide scroll when it
 * is taller than its room.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Places the onboarding slots. Portrait: leading and center on top, the slide in the middle and a
 * bottom row with skip, the page indicator and next. Landscape: the slide on the left and the
 * other slots stacked on the right.
 */
@Composable
fun OnboardingLayout(
    onboardingViewState: OnboardingViewState,
    content: @Composable () -> Unit,
    leadingContent: @Composable () -> Unit,
    nextAction: @Composable () -> Unit,
    centerContent: @Composable () -> Unit,
    skipAction: @Composable () -> Unit,
    pageIndicator: @Composable () -> Unit,
) {
    // Only LandscapeOnboardingLayout picks the row; any other layout value falls through to the
    // portrait column.
    if (onboardingViewState.layout == LandscapeOnboardingLayout) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights 0.6 and 0.4 split the width left after padding; for example 600 dp gives the
            // slide 360 dp and the controls 240 dp.
            Box(
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.Center,
            ) {
                // The box has a fixed height from fillMaxHeight, and verticalScroll lets a taller
                // slide scroll instead of being clipped.
                content()
            }
            Column(
                modifier = Modifier.weight(0.4f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                leadingContent()
                centerContent()
                pageIndicator()
                // In landscape, skip and next sit side by side below the page indicator, with no
                // space between them.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    skipAction()
                    nextAction()
                }
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            leadingContent()
            Spacer(modifier = Modifier.height(8.dp))
            centerContent()
            Spacer(modifier = Modifier.height(16.dp))
            // The slide takes the room left over by the header and the bottom row.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The two weighted boxes take equal shares of the width left after the indicator, so
            // the indicator stays centred whatever the widths of skip and next.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // CenterStart and CenterEnd push skip to the start edge and next to the end edge
                // of their halves.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) { skipAction() }
                pageIndicator()
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) { nextAction() }
            }
        }
    }
}
