/*
 * Suspends until delta.awaitAndReset returns, then completes.
 */
package app.lambda

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.refreshCollector(delta: AwaitableDensity) {
        delta.awaitAndReset()
    }
