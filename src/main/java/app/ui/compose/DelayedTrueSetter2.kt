/*
 * Coroutine step that turns a Boolean state true after an optional wait.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTrueSetter2(
    private val delayMillis: Long,
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A zero delay sets true at once; a positive one resets to false first; a negative one
        // leaves it false.
        flag.value = delayMillis == 0L
        if (delayMillis > 0L) {
            delay(delayMillis)
            flag.value = true
        }
    }
}
