package app.ui.composables

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

class LayoutWrapperLambda(
    @JvmField val config: RefreshIndicatorConfig,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val colors: w.O_2,
    @JvmField val shape: MutableState,
    @JvmField val textStyle: androidx.compose.foundation.ScrollState,
    @JvmField val visualTransformation: B0.c0_2,
    @JvmField val color: Long,
    @JvmField val startPadding: Float,
    @JvmField val endPadding: Float,
    @JvmField val content: ComposableLambda
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val optEntry = p1 as Composer
        val state = (p2 as Number).toInt()
        // The body is skipped only when the state bits report unchanged arguments (2) and the
        // composer allows skipping.
        if ((state and 3) == 2 && (optEntry as Composer).skipping) {
            (optEntry as Composer).skipToGroupEnd()
        } else {
            val leading = config.leadingState
            val trailing = config.trailingState
            // The measure policy is rebuilt on each run from enabled and the current leading and
            // trailing states from config.
            val measure = ButtonComposable(enabled, leading, trailing)
            val layoutModifier = modifier.layout(measure)
            TextFieldComposable.Render(
                layoutModifier,
                colors,
                shape,
                textStyle,
                visualTransformation,
                color,
                startPadding,
                endPadding,
                content,
                optEntry,
                384
            )
        }
        return Unit
    }
}
