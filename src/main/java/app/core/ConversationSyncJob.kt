/*
 * Collects the repository's update flow with collectLatest, so each new update cancels handling of
 * the previous one.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ConversationSyncJob(private val scope: CoroutineScope, private val chatController: ChatController) {
    suspend fun run() {
        chatController.repository.updateFlow.collectLatest(ScopeLaunchCoroutine(scope, chatController))
    }
}
