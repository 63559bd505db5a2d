/*
 * Turns outgoing WebsocketAction objects into JSON and parses incoming JSON into MessageRelay,
 * using one Gson instance that callers may supply.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.MessageRelay
import com.telvorix.alledor.domain.model.WebsocketAction
import com.google.gson.Gson

class MessageRelayJsonAdapter(
    private val gson: Gson = Gson()
) {

    fun toJson(action: WebsocketAction): String {
        return gson.toJson(action)
    }

    fun fromJson(json: String): MessageRelay {
        return gson.fromJson(json, MessageRelay::class.java)
    }
}
