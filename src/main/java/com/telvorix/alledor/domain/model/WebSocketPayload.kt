/*
 * Pairs a message type tag with its body; both default when omitted.
 */
package com.telvorix.alledor.domain.model

data class WebSocketPayload(
    val type: String = "",
    val data: Any = Any(),
)
