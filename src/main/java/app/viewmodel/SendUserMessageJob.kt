package app.viewmodel

import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.ChatMessageSource

/**
 * Emits the user's text as a new chat message.
 */
internal suspend fun sendUserMessageJob(viewModel: ChatViewModel, text: String) {
    // The message is tagged as coming from the user, not another source.
    val newMessage = ChatMessage(
        source = ChatMessageSource.User,
        text = text,
    )
    // A StateFlow skips emissions equal to its current value, so resending identical text may not
    // notify collectors.
    viewModel.messageState.emit(newMessage)
}
