/*
 * Holds the current chat session and the latest single chat message as state flows; a session
 * passed to updateSession is stored with its messages in reverse order.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.ChatSession
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatViewModel() : ViewModel() {
    private val sessionState = MutableStateFlow(ChatSession.starter())
    val session = sessionState.asStateFlow()
    val messageState = MutableStateFlow(ChatMessage())
    val messages = messageState.asStateFlow()


    /**
     * Stores a copy, so the caller's session keeps its order, e.g. messages [a, b, c] are stored
     * as [c, b, a].
     */
    fun updateSession(chatSession: ChatSession) {
        //Reverse the chat messages.
        val updatedSession = chatSession.copy(chatMessages = chatSession.chatMessages.reversed().toImmutableList())
        sessionState.value = updatedSession
    }
}
