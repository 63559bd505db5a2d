/*
 * Re-emits the latest relay control action whenever either the connection status or that action
 * changes, and passes it on through a MessageRelayCollector3.
 */
package app.core

import com.telvorix.alledor.MessageRelayService
import com.telvorix.alledor.domain.use_case.MessageRelayUseCase
import kotlinx.coroutines.flow.combine

class MessageServiceStarter(private val service: MessageRelayService) {
    suspend fun run() {
        val messageRelayUseCase: MessageRelayUseCase = service.messageRelayUseCase
        // Status values are dropped, so two status emissions with one unchanged action deliver
        // that action twice.
        combine(
            FlowTransform(messageRelayUseCase.getConnectionStatus(), 15),
            messageRelayUseCase.getMessageServiceControl(),
            { _, action -> action }
        ).collect(FlowMapper(MessageRelayCollector3(1, service), 27))
    }
}
