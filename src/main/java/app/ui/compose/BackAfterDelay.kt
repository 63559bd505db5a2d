/*
 * Waits 1.5 seconds in the calling coroutine, then calls handler.back().
 */
package app.ui.compose

import kotlinx.coroutines.delay

internal suspend fun backAfterDelay(handler: PredictionHandler) {
    delay(1500L)
    handler.back()
}
