/*
 * Calls ShowcaseComposables.targetContent with the captured config, size, strokeWidth and onDraw.
 */
package app.animation

import A0.c_2
import R0.x_2
import app.dispatch6.ShowcaseComposables
import i0.m_2
import i0.y_2

class ContentDrawLambda(
    val config:     IntroShowcaseTargets,
    val size:       c_2,
    val strokeWidth: Float,
    val onDraw:     (x_2) -> Unit,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // y_2.E always receives 9; neither changed argument is used.
        ShowcaseComposables.targetContent(
            config,
            size,
            strokeWidth,
            onDraw,
            composer,
            y_2.E(9),
        )
    }
}
