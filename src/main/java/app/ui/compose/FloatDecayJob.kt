/*
 * A suspend function object that decays a float state toward zero, meant to run inside a coroutine
 * that can be cancelled at its delay.
 */
package app.ui.compose

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.max

/** Lowers the value by 0.1 every 100 ms until it reaches zero. */
class FloatDecayJob(
    private val state: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            if (!(state.floatValue > 0f)) break
            // The max call clamps at zero. Starting from 0.25, the value goes to 0.15, then 0.05,
            // then 0. A start at zero, below it, or NaN exits at once.
            val updated = max(state.floatValue - 0.1f, 0f)
            state.floatValue = updated
            delay(100L)
        }
    }
}
