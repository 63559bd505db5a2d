package app.ui.composables

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposeWrapperLambda(
    @JvmField val elevation: Float,
    @JvmField val flags: Int,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val shape: E.c0_2,
    @JvmField val border: E.s0_2,
    @JvmField val content: ComposableLambda,
    @JvmField val modifier: Modifier
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val optEntry = p1 as Composer
        // Bit 0 forces the wrapped Render to run instead of skipping.
        val updatedFlags = updateChangedFlags(flags or 1)
        ComposeWrapper.Render(elevation, updatedFlags, containerColor, contentColor, shape, border, optEntry, content, modifier)
        return Unit
    }
}
