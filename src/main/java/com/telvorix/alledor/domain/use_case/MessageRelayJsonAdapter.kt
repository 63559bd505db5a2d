package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.MessageRelay
import com.telvorix.alledor.domain.model.WebsocketAction
import w8.n_2
import y8.d_2

/**
 * Serializes outgoing websocket actions and parses incoming relay messages with the injected
 * serializer; the default instance is built from fixed constructor arguments.
 */
class MessageRelayJsonAdapter(
    private val gson: n_2 = n_2(
        d_2.c,
        n_2.l_2,
        emptyMap(),
        true,
        n_2.k,
        true,
        1,
        emptyList(),
        emptyList(),
        emptyList(),
        n_2.m,
        n_2.n,
        emptyList()
    )
) {

    fun toJson(action: WebsocketAction): String {
        return gson.j(action)
    }

    /**
     * Parses into MessageRelay only; the caller must handle malformed JSON errors raised by the
     * serializer.
     */
    fun fromJson(json: String): MessageRelay {
        return gson.d(MessageRelay::class.java, json)
    }
}
