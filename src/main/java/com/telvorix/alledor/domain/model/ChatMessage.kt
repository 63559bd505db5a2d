/*
 * Models one chat message with its source, text, action and tool; id and responseId each get a new
 * random UUID unless supplied.
 */
package com.telvorix.alledor.domain.model

import java.util.UUID

data class ChatMessage(
    val id: String = UUID.randomUUID().toString(),
    val responseId: String = UUID.randomUUID().toString(),
    val source: ChatMessageSource = ChatMessageSource.Assistant,
    val text: String = "",
    val action: ChatAction = ChatAction(),
    val tool : Tool = Tool.None
) {
    companion object {
        /**
         * Each call gives an assistant greeting with new ids and the default action and tool.
         */
        fun starter() = ChatMessage(
            text = "Hi there! I'm your AI assistant\u2014here to help you craft perfect prompts for image generation and answer any questions you have about the MonAI app.",
        )
    }
}
