package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Puts one dispatched action on the view model's event flow; suspends while the replay buffer
 * has no room.
 */
internal class UserMessageQueue(
    private val viewModel: AppActionViewModel,
    private val appAction: AppAction,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read; the emit suspends the calling coroutine itself.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._userEvents.emit(appAction)
    }
}
