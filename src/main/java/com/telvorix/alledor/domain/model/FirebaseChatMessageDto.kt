/*
 * Maps nullable chat message fields to a ChatMessageIncoming without nulls, and missing strings
 * become empty.
 */
package com.telvorix.alledor.domain.model

data class FirebaseChatMessageDto(
    val id: String? = null,
    val responseId: String? = null,
    val source: String? = null,
    val message: String? = null,
    val action: FirebaseChatActionDto? = null,
) {
    /**
     * Only the exact "user" maps to User; null, "User" or any other string falls to Assistant, and
     * a missing action becomes ChatAction().
     */
    fun toChatMessageIncoming(): ChatMessageIncoming =
        ChatMessageIncoming(
            id = id ?: "",
            responseId = responseId ?: "",
            source =
                when (source) {
                    "user" -> ChatMessageSource.User
                    "assistant" -> ChatMessageSource.Assistant
                    else -> ChatMessageSource.Assistant
                },
            text = message ?: "",
            action = action?.toChatAction() ?: ChatAction(),
        )
}
