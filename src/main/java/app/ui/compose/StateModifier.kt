/*
 * Builds a modifier that attaches a ScrollCountCallback, wired to a remembered coroutine scope, an
 * int state starting at zero, the given ScrollController and the clamp flag.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

class StateModifier(
    private val state: ScrollController,
    private val clamp: Boolean,
) : Function3<Modifier, Composer, Int, Modifier> {

    @Composable
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        val coroutineScope = rememberCoroutineScope()
        val scrollState = remember { mutableIntStateOf(0) }
        // The callback is rebuilt whenever clamp, the scope or state changes, but scrollState is
        // remembered without keys, so its value carries over.
        val countCallback = remember(clamp, coroutineScope, state) {
            ScrollCountCallback(
                clamp,
                coroutineScope,
                scrollState,
                state,
            )
        }
        return androidx.compose.ui.layout.a_2.e(modifier, countCallback)
    }
}
