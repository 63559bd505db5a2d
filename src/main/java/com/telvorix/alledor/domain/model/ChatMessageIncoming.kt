/*
 * Holds the same message fields without a tool; each missing id gets a new random UUID.
 */
package com.telvorix.alledor.domain.model

import java.util.UUID

data class ChatMessageIncoming(
    val id: String = UUID.randomUUID().toString(),
    val responseId: String = UUID.randomUUID().toString(),
    val source: ChatMessageSource = ChatMessageSource.Assistant,
    val text: String = "",
    val action: ChatAction = ChatAction(),
)
