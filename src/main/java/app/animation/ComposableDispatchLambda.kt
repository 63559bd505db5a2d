package app.animation

import app.dispatch.FinishCallback
import app.dispatch6.ShowcaseComposables
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.SimpleStack
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda that calls one of several composables, chosen by [kind],
 * with the captured [target] and [content].
 */
class ComposableDispatchLambda(
    val target: Any,
    val content: Function<*>,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * p2 is ignored; every branch passes changed with bit 1 set through y_2.E.
     */
    override fun invoke(composer: Composer, p2: Int) {
        // kind selects both the composable and the casts, so target and content must match it or a
        // ClassCastException follows.
        when (kind) {
            // Kind 0 expects IntroShowcaseTargets with a FinishCallback.
            0 -> ShowcaseComposables.showcaseOverlay(
                target   as IntroShowcaseTargets,
                content  as FinishCallback,
                composer,
                updateChangedFlags(changed or 1),
            )
            // Kind 1 expects IntroShowcaseState with a no-argument callback.
            1 -> ShowcaseComposables.showcaseContent(
                target  as IntroShowcaseState,
                content as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
            // Kind 2 expects P_2 and any other kind expects s_2, both with a composable content
            // lambda.
            2 -> ProvideTextStyle(
                target  as TextStyle,
                content as (Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
            else -> SimpleStack(
                target  as Modifier,
                content as (Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
