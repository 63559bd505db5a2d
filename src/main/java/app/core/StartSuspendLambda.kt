/*
 * Suspend lambda that ignores its scope and starts preference observation for the given owner.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class StartSuspendLambda(private val owner: PreferencesObserver) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        PreferencesObserver.observePreferences(owner)
    }
}
