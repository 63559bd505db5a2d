/*
 * Renders a PageIndicator for the range from startValue to endValue as ContentText, applying the
 * modifier supplied by the caller.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifierContentLambda(val startValue: Int, val endValue: Int, val mode: Int) : ContentText {
    @Composable
    override operator fun invoke(modifier: Modifier) {
        PageIndicator(
            modifier = modifier,
            startValue = startValue,
            endValue = endValue,
        )
    }
}
