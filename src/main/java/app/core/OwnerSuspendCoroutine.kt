/*
 * Suspends in the ad presenter's user-change observation each time it is invoked with a scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class OwnerSuspendCoroutine(
    private val owner: AdPresenter
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope){
        owner.observeUserChanges()
    }
}
