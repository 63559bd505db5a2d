package com.telvorix.alledor.domain.use_case

import app.viewmodel.ConnectAction
import com.telvorix.alledor.domain.model.MessageRelay
import com.telvorix.alledor.domain.model.WebsocketAction
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The message relay connection over a socket: its connection status, the messages it receives and
 * the actions sent to it. Requests to listen on a channel wait in messageServiceControl until the
 * relay is connected.
 */
class MessageRelayUseCase(
    private val socket: Socket,
    private val jsonAdapter: MessageRelayJsonAdapter = MessageRelayJsonAdapter()
) {
    /**
     * No replay: each request is handled once, by the collector present when it is emitted.
     */
    val messageServiceControl = MutableSharedFlow<ConnectAction>()

    /**
     * This is a read-only view of the same flow. Emitting still goes through
     * messageServiceControl, which is public.
     */
    fun getMessageServiceControl(): Flow<ConnectAction> = messageServiceControl.asSharedFlow()

    /**
     * Starts with the socket's current state, then follows its connect, disconnect and connect
     * error events; the listeners are removed when the collector stops.
     */
    fun getConnectionStatus(): Flow<MessageRelayConnectionStatus> = callbackFlow {
        // trySend never suspends, since an emitter callback cannot suspend. A status that finds
        // the flow's buffer full is dropped.
        val onConnect = Emitter.Listener { trySend(MessageRelayConnectionStatus.Connected) }
        val onDisconnect = Emitter.Listener { trySend(MessageRelayConnectionStatus.Disconnected) }
        // The error argument is an exception or a message; either ends up in the status.
        val onError = Emitter.Listener { args ->
            val error = args.firstOrNull()
            // For example, an argument "timeout" becomes Exception("timeout"). A missing argument
            // gives the default message.
            val exception = error as? Exception ?: Exception(error?.toString() ?: "Message relay connection error")
            trySend(MessageRelayConnectionStatus.Exception(exception))
        }
        // Sent before any event arrives, so a collector learns the state even when the socket is
        // already connected and no connect event follows.
        trySend(
            if (socket.connected()) MessageRelayConnectionStatus.Connected
            else MessageRelayConnectionStatus.Disconnected
        )
        socket.on(Socket.EVENT_CONNECT, onConnect)
        socket.on(Socket.EVENT_DISCONNECT, onDisconnect)
        socket.on(Socket.EVENT_CONNECT_ERROR, onError)
        // off must get the same listener objects that on received, or they stay registered after
        // the collector stops.
        awaitClose {
            socket.off(Socket.EVENT_CONNECT, onConnect)
            socket.off(Socket.EVENT_DISCONNECT, onDisconnect)
            socket.off(Socket.EVENT_CONNECT_ERROR, onError)
        }
    }

    /**
     * Each incoming message is parsed into a MessageRelay; a message that does not parse is
     * dropped so one bad message does not end the flow.
     */
    fun observeMessages(): Flow<MessageRelay> = callbackFlow {
        // Only the first argument is read. An event with no argument is ignored.
        val onMessage = Emitter.Listener { args ->
            val json = args.firstOrNull()?.toString() ?: return@Listener
            runCatching { jsonAdapter.fromJson(json) }.onSuccess { trySend(it) }
        }
        socket.on(MESSAGE_EVENT, onMessage)
        awaitClose { socket.off(MESSAGE_EVENT, onMessage) }
    }

    /**
     * Progress is reported through getConnectionStatus, not by this call.
     */
    fun connect() {
        socket.connect()
    }

    /**
     * Asks the relay for the messages of the given id, for example a prediction id.
     */
    fun listen(id: String) {
        sendMessage(WebsocketAction.Listen(id))
    }

    fun sendMessage(action: WebsocketAction) {
        // Serialized with the same adapter that parses incoming messages.
        socket.send(jsonAdapter.toJson(action))
    }

    fun disconnect() {
        socket.disconnect()
    }

    companion object {
        /**
         * The event socket.send writes to and the relay answers on.
         */
        private const val MESSAGE_EVENT = "message"
    }
}
