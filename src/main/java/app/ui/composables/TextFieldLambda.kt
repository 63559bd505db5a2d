package app.ui.composables

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// === Slot/Lambda wrapper (composable) ===

class TextFieldLambda(
    @JvmField val modifier: Modifier,
    @JvmField val fraction: Float,
    @JvmField val seed: Long,
    @JvmField val flags: Int,
    @JvmField val index: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val optEntry = p1 as Composer
        // Setting bit 0 before E() marks the flags as forced, so Render does not skip on unchanged
        // arguments.
        val updatedFlags = updateChangedFlags(flags or 1)
        ErrorSink.Render(modifier, fraction, seed, optEntry, updatedFlags, index)
        return Unit
    }
}
