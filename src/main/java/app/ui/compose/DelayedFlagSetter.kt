package app.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Sets the flag to true after two seconds unless it is already set. */
class DelayedFlagSetter(
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is checked only once, before the wait, so a flag set during the two seconds is
        // still set to true again.
        if (!flag.value) {
            delay(2000L)
            flag.value = true
        }
    }
}
