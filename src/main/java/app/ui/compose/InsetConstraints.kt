package app.ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Modifiers that keep content clear of the system bars on one side of the screen. */
private fun InsetSide.toWindowInsetsSides(): WindowInsetsSides = when (this) {
    // Start and End follow layout direction, so in a right-to-left layout Start is the right edge.
    // The when is exhaustive, so a new InsetSide has to be mapped here before the code compiles.
    InsetSide.Start -> WindowInsetsSides.Start
    InsetSide.End -> WindowInsetsSides.End
    InsetSide.Top -> WindowInsetsSides.Top
    InsetSide.Bottom -> WindowInsetsSides.Bottom
}

/** Pads this element by the safe-drawing insets that reach into the given side. */
@Composable
fun Modifier.applyDimensionConstraint(side: InsetSide): Modifier =
    windowInsetsPadding(WindowInsets.safeDrawing.only(side.toWindowInsetsSides()))

/** Pads this element by the navigation bar on the given side (insets already padded above count once). */
@Composable
fun Modifier.applyTrailingSizeConstraint(alignment: InsetSide): Modifier =
    windowInsetsPadding(WindowInsets.navigationBars.only(alignment.toWindowInsetsSides()))
