/*
 * Reads the relay client's connection status and wraps it, then combines it with the service's
 * location flow and a handler. Each combined result goes to a route bound to the same service.
 */
package app.core

import com.telvorix.alledor.MessageRelayService
import kotlinx.coroutines.flow.combine

internal class ConnectionStatusCollector(private val service: MessageRelayService?) {

    suspend fun runCollector() {
        // A null service throws NullPointerException here, before any flow is built or collected.
        val connectionStatusFlow = this.service!!.client.getConnectionStatus()
        val statusFlow = CombineFlow(connectionStatusFlow, 16)
        val locationFlow = this.service!!.locationFlow
        val handler = ProfileRoute(3, null, 1)
        val collectValue = SupportRoute(this.service!!, 3)
        // Collects the connection status together with the service's second flow
        combine(statusFlow, locationFlow, handler).collect(collectValue)
    }
}
