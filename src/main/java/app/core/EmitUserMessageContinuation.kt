/*
 * Suspends until the given user message has been emitted into the view model's messages flow.
 */
package app.core

import com.telvorix.alledor.domain.model.UserMessage

internal suspend fun emitUserMessageContinuation(
    viewModel: UserMessageViewModel,
    message: UserMessage
) {
    viewModel.messages.emit(message)
}
