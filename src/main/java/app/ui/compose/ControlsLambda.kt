package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Composable lambda that shows the prediction controls with the stored modifier and flag.
 */
@Suppress("UNCHECKED_CAST")
class ControlsLambda(
    val primary: Modifier,
    val secondary: Boolean,
    val tertiary: ControlsState,
    val quaternary: Function1<*, *>
) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        // Skips when nothing changed. The incoming modifier is not compared, because it is never
        // used.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val state = tertiary
            val stateChanged = composer.changed(state)
            val onChange = quaternary
            // Both changed() calls always run, using non-short-circuit or, so the composer reads
            // its slots in a fixed order.
            val anyChanged = stateChanged or composer.changed(onChange)
            var handler = composer.rememberedValue()
            // The handler is rebuilt when state or callback changes, so it never captures an old
            // ControlsState.
            if (anyChanged || handler === Composer.Empty) {
                handler = ControlsChangeHandler(state, onChange)
                composer.updateRememberedValue(handler)
            }
            // Uses the modifier given at construction, not the one passed to invoke
            PredictionControls(primary, secondary, handler as (Any?) -> Unit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
    
}
