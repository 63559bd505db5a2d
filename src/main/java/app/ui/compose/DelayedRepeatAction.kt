package app.ui.compose

import G.F_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import lb.b_2

/**
 * Waits 250 ms. Then, if [countSource] holds more than one item, calls [repeatFlow] with the
 * index of its last item and [Int.MAX_VALUE].
 */
internal class DelayedRepeatAction(
    private val countSource: b_2<*>,
    private val repeatFlow: F_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(250L)
        // Index of the last item: a size of 3 gives 2. A source with zero or one item gives 0 or
        // less, so nothing is called.
        val repeatCount = countSource.size - 1
        if (repeatCount > 0) repeatFlow.f(repeatCount, Int.MAX_VALUE)
    }
}
