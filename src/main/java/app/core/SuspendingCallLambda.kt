/*
 * Coroutine body that ignores its scope and calls prediction on the StartupObserver.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SuspendingCallLambda(
    val service: StartupObserver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.prediction()
    }
}
