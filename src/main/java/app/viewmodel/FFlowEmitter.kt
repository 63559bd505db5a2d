/*
 * Sends one Unit on the ApiService's triggers flow to signal its collectors.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class FFlowEmitter(val source: ApiService) {
    suspend operator fun invoke(scope: CoroutineScope) {
        source.triggers.emit(Unit)
    }
}
