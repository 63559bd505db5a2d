/*
 * Collects prediction listings and, once the user has spoken in the chat, appends each listing to
 * the chat session as an assistant message that carries an image tool.
 */
package app.core

import app.viewmodel.ChatViewModel
import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.ChatMessageSource
import com.telvorix.alledor.domain.model.ChatSession
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.Tool
import kotlinx.coroutines.flow.FlowCollector

class ChatListingEmitter(private val owner: AppLifecycleObserver) : FlowCollector<PredictionListing> {
    override suspend fun emit(value: PredictionListing) {
        val prediction = value
        // The observer's context must be the chat view model, or this cast throws
        // ClassCastException.
        val viewModel = owner.context as ChatViewModel
        val chatMessages = viewModel.session.value.chatMessages
        // Listings that arrive before any user message are dropped, not queued.
        if (chatMessages.any {
                it.source == ChatMessageSource.User
            }) {
            // Builds a session copy whose message list is longer by one and hands it to
            // updateSession; the text is empty because the content sits in the tool.
            viewModel.updateSession(
                viewModel.session.value.copy(
                    chatMessages = FlowCollectorHelper.toImmutableList(
                        viewModel.session.value.chatMessages + ChatMessage(
                            source = ChatMessageSource.Assistant,
                            text = "",
                            tool = Tool.Image(prediction)
                        )
                    )
                )
            )
        }
    }
}
