/*
 * Sends one Unit on the AdPresenter's triggers flow to signal its collectors.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class GFlowEmitter(val source: AdPresenter) {
    suspend operator fun invoke(scope: CoroutineScope) {
        source.triggers.emit(Unit)
    }
}
