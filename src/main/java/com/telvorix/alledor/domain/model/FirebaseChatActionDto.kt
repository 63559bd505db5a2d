/*
 * Holds nullable action fields; toChatAction turns a null type into "none" and null data into an
 * empty map.
 */
package com.telvorix.alledor.domain.model

data class FirebaseChatActionDto(
    val type: String? = null,
    val data: Map<String, String>? = null,
) {
    fun toChatAction(): ChatAction = ChatAction(type = type ?: "none", data = data ?: emptyMap())
}
