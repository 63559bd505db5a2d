/*
 * Runs the home view model's permission-flow collection as a suspend function that is called with
 * a coroutine scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class OwnerCollectCoroutine(
    private val owner: HomeViewModel
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        owner.collectPermissionFlow()
    }
}
