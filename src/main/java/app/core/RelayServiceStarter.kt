package app.core

import com.telvorix.alledor.MessageRelayService
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine

class RelayServiceStarter(private val service: MessageRelayService) {
    suspend fun run() {
        // Nothing is collected until both the connection status flow and the network status flow
        // have emitted once.
        combine(
            service.messageRelayUseCase.getConnectionStatus(),
            callbackFlow<Boolean> { NetworkStatusCollector(service)(this) },
            ::Pair
        ).collect(MessageRelayCollector3(2, service))
    }
}
