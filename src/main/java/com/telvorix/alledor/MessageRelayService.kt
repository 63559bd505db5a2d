package com.telvorix.alledor

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.core.MessageRelayCollector3
import app.core.MessageServiceStarter
import app.core.NotificationBuilder
import app.core.RelayServiceStarter
import com.telvorix.alledor.domain.model.MessageRelay
import com.telvorix.alledor.domain.model.WebsocketAction
import com.telvorix.alledor.domain.use_case.MessageRelayUseCase
import io.socket.client.IO
import io.socket.engineio.client.transports.WebSocket
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Foreground service that keeps the message relay connection open while a prediction runs. The app
 * binds to it (AppLifecycleObserver, MessageRelayManager) and starts it, and it shows the progress
 * notification under RELAY_SERVICE_ID.
 */
class MessageRelayService : LifecycleService() {
    /**
     * The relay connection, to the address in the setting alledor.relay_url; set when the service
     * is created.
     */
    lateinit var messageRelayUseCase: MessageRelayUseCase

    /**
     * Actions for the relay; each one is sent as it is emitted.
     */
    val actionFlow = MutableSharedFlow<WebsocketAction>()

    /**
     * Messages received from the relay.
     */
    @JvmField
    val messageFlow = MutableSharedFlow<MessageRelay>()

    /**
     * The job that refreshes the estimate notification; a new estimate replaces it.
     */
    @JvmField
    var estimateJob: Job? = null

    /**
     * Hands the running service to the clients that bind to it.
     */
    inner class RelayBinder : Binder() {
        val service: MessageRelayService
            get() = this@MessageRelayService
    }

    private val binder = RelayBinder()

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService.onBind must be called, because it moves the service's lifecycle to
        // ON_START when a client binds.
        super.onBind(intent)
        // All clients get this one binder and so reach this one service instance.
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // The address comes from a JVM system property and falls back to localhost port 3000 when
        // it is unset. Only the WebSocket transport is allowed.
        messageRelayUseCase = MessageRelayUseCase(
            IO.socket(
                System.getProperty("alledor.relay_url", "http://localhost:3000"),
                IO.Options.builder().setTransports(arrayOf(WebSocket.NAME)).build()
            )
        )
        // Shown at once so the service counts as a foreground service; an empty estimate shows
        // the queue text.
        startForeground(RELAY_SERVICE_ID, NotificationBuilder.buildProgressNotification(this, null, 0L))
        // Each collector needs its own coroutine, because collect does not return while its flow
        // is active. All of them stop when the service is destroyed.
        lifecycleScope.launch { RelayServiceStarter(this@MessageRelayService).run() }
        lifecycleScope.launch { MessageServiceStarter(this@MessageRelayService).run() }
        // actionFlow has no replay or buffer. An action emitted while nothing collects it is
        // dropped, and emit waits until every collector has taken the action.
        lifecycleScope.launch { actionFlow.collect(MessageRelayCollector3(3, this@MessageRelayService)) }
        // Relay messages are re-emitted into messageFlow under the same rule. With no subscriber a
        // message is lost, and a slow subscriber holds up the next one.
        lifecycleScope.launch { messageRelayUseCase.observeMessages().collect(messageFlow) }
    }

    companion object {
        /**
         * Notification id of the progress notification, shared with the estimate updates.
         */
        const val RELAY_SERVICE_ID = 10042
    }
}
