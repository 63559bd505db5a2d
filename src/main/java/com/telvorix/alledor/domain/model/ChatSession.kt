package com.telvorix.alledor.domain.model

import chat.ChatMessageList
import helpers.toChatMessageList
import java.util.UUID

data class ChatSession(
    val sessionId: String = UUID.randomUUID().toString(),
    val chatMessages: ChatMessageList = emptyList<ChatMessage>().toChatMessageList()
) {
    companion object {
        /**
         * Built once, so every use of Default shares a single sessionId. Each ChatSession() call
         * gets a fresh random one.
         */
        val Default = ChatSession()

        /**
         * Begins with exactly one message, ChatMessage.starter().
         */
        fun starter(): ChatSession {
            return ChatSession(chatMessages = listOf(ChatMessage.starter()).toChatMessageList())
        }
    }
}
