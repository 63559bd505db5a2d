/*
 * Models one chat conversation as an id plus an immutable message list. Default is built once, so
 * every use shares one random id, while starter() makes a fresh id with a single starter message.
 */
package com.telvorix.alledor.domain.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.util.UUID

data class ChatSession(
    val sessionId: String = UUID.randomUUID().toString(),
    val chatMessages: ImmutableList<ChatMessage> = emptyList<ChatMessage>().toImmutableList()
) {
    companion object {
        val Default = ChatSession()

        fun starter(): ChatSession {
            return ChatSession(chatMessages = listOf(ChatMessage.starter()).toImmutableList())
        }
    }
}
