/*
 * Passes chat traffic for one user's session straight through to the Firebase datasource.
 * createChatMessage hands over the message, its prompt, the user and session ids and the content
 * unchanged, and returns whatever the datasource call returns.
 */
package app.core

import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.use_case.FirebaseDatasource

internal class ChatMessageCreator(private val firebaseDatasource: FirebaseDatasource) {
    suspend fun createChatMessage(
        message: ChatMessage,
        prompt: Prompt,
        userId: String,
        sessionId: String,
        content: String
    ) = firebaseDatasource.createChatMessage(
        chatMessage = message,
        prompt,
        userId,
        sessionId,
        content
    )

    /** The assistant's answers in the user's chat session, as they arrive. */
    fun getAssistantResponse(userId: String, sessionId: String) =
        firebaseDatasource.getAssistantResponse(userId, sessionId)
}
