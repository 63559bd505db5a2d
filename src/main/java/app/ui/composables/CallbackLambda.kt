package app.ui.composables

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.progressBarRangeInfo

// Closure class for a callback lambda. Kinds 0 and 1 only run the action; any other kind
// reads a progress value from the action and sets it as a 0..1 range on the semantics receiver.
class CallbackLambda(
    @JvmField val kind: Int,
    @JvmField val action: () -> Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                action()
                Unit
            }
            1 -> {
                action()
                Unit
            }
            else -> {
                val arg = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // A value outside 0..1 is passed through as it is, together with the range, rather
                // than being clamped at this point.
                val frac = androidx.compose.ui.semantics.ProgressBarRangeInfo((action() as Number).toFloat(), 0.0f..1.0f, 0)
                arg.progressBarRangeInfo = frac
                Unit
            }
        }
    }
}
