/*
 * Runs the view model's chat flow collection, suspending for as long as that call does.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ViewModelStarter(
    private val viewModel: MainScreenObserver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectChatFlow()
    }
}
