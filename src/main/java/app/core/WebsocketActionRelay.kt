/*
 * Forwards a WebsocketAction to the service's actionFlow, suspending for as long as emit on that
 * flow does.
 */
package app.core

import com.telvorix.alledor.MessageRelayService
import com.telvorix.alledor.domain.model.WebsocketAction

object WebsocketActionRelayHelper {
    suspend fun MessageRelayService.relayActionToService(action: WebsocketAction) {
        actionFlow.emit(action)
    }
}
