package app.animation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.dispatch6.ShowcaseComposables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * The changed constructor argument is accepted but never stored or read.
 */
class ContentDrawLambda(
    val config:     IntroShowcaseTargets,
    val size:       Rect,
    val strokeWidth: Float,
    val onDraw:     (LayoutCoordinates) -> Unit,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed flags are ignored; the call always passes 9 through y_2.E.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ShowcaseComposables.targetContent(
            config,
            size,
            strokeWidth,
            onDraw,
            composer,
            updateChangedFlags(9),
        )
    }
}
