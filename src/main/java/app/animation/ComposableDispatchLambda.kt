/*
 * Runs one of four composable calls, picked by kind, with the captured target and content cast to
 * that call's parameter types, the composer, and y_2.E applied to changed with its lowest bit set.
 */
package app.animation

import app.dispatch.FinishCallback
import app.dispatch6.ShowcaseComposables
import app.ui.composables.o4_2
import e1.P_2
import i0.m_2
import i0.y_2
import u0.s_2
import z6.a_2

/**
 * Restart lambda that calls one of several composables, chosen by [kind],
 * with the captured [target] and [content].
 */
class ComposableDispatchLambda(
    val target: Any,
    val content: Function<*>,
    val changed: Int,
    val kind: Int,
) : (m_2, Int) -> Unit {

    /**
     * The incoming p2 is ignored; only the captured changed value is forwarded.
     */
    override fun invoke(composer: m_2, p2: Int) {
        // Any kind other than 0, 1 or 2 takes the last branch; a target or content whose type does
        // not match the chosen branch fails its cast at run time.
        when (kind) {
            0 -> ShowcaseComposables.showcaseOverlay(
                target   as IntroShowcaseTargets,
                content  as FinishCallback,
                composer,
                y_2.E(changed or 1),
            )
            1 -> ShowcaseComposables.showcaseContent(
                target  as IntroShowcaseState,
                content as () -> Unit,
                composer,
                y_2.E(changed or 1),
            )
            2 -> o4_2.a(
                target  as P_2,
                content as (m_2, Int) -> Unit,
                composer,
                y_2.E(changed or 1),
            )
            else -> a_2.e(
                target  as s_2,
                content as (m_2, Int) -> Unit,
                composer,
                y_2.E(changed or 1),
            )
        }
    }
}
