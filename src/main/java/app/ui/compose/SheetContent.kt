/*
 * Builds a content lambda that layers a primary-coloured backdrop, a 100 dp bottom strip and an
 * inner content box, then places the three supplied composables inside that box. The padding it
 * receives is rebuilt with start and end resolved for the current layout direction, and with the
 * bottom dropped to zero while the panel is Opened.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Each call of the returned lambda reads the panel state and layout direction afresh in the
 * composition where it runs.
 */
fun sheetContent(
    highlighted: Boolean,
    padded: Boolean,
    topContent: ComposableLambda,
    middleContent: ComposableLambda,
    bottomContent: ComposableLambda
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    val panelState = observePanelState()
    val top = innerPadding.calculateTopPadding()
    // The bottom inset is not applied while the panel is open.
    val bottom = if (panelState.value == PanelState.Opened) 0.dp else innerPadding.calculateBottomPadding()
    val contentPadding = PaddingValues(
        start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
        top = top,
        end = innerPadding.calculateEndPadding(LocalLayoutDirection.current),
        bottom = bottom,
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary)
    ) {
        // The strip is drawn before the content box, so it shows only where that box is inset. For
        // example, with padded true and a 48 dp bottom inset, the lowest 48 dp show the strip
        // colour.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .align(Alignment.BottomCenter)
                .background(
                    if (highlighted) {
                        MaterialTheme.colorScheme.surfaceContainerHigh
                    } else {
                        MaterialTheme.colorScheme.surface
                    }
                )
        )

        // Without padded, the content box fills everything and covers the strip, and the rebuilt
        // insets are ignored.
        val mod = if (padded) {
            Modifier
                .fillMaxSize()
                .padding(contentPadding)
        } else {
            Modifier.fillMaxSize()
        }

        Box(
            modifier = mod
        ) {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxSize()
            ) {
                // middleContent and bottomContent are laid out horizontally, middle first.
                Row {
                    middleContent.invoke(currentComposer, 0)

                    bottomContent.invoke(currentComposer, 0)
                }

                // Emitted after the Row in the same Box, so it is drawn over the Row.
                topContent.invoke(currentComposer, 0)
            }
        }
    }
}
