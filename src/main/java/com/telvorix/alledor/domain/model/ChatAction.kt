/*
 * Describes a chat message action as a type string, NONE by default, plus string key-value data;
 * the companion lists the known type values.
 */
package com.telvorix.alledor.domain.model

data class ChatAction(
    val type: String = NONE,
    val data: Map<String, String> = emptyMap(),
) {
    companion object {
        const val NONE = "none"
        const val URL = "url"
        const val PROMPT = "set_prompt"
        const val NEGATIVE_PROMPT = "set_negative_prompt"
        const val STYLE = "select_style"
    }
}
