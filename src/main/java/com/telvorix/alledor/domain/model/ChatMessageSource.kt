/*
 * Fixed set of chat message origins, each carrying its lowercase string value.
 */
package com.telvorix.alledor.domain.model

sealed class ChatMessageSource(val value: String) {
    data object User : ChatMessageSource("user")
    data object Assistant : ChatMessageSource("assistant")
    data object Error : ChatMessageSource("error")
}
