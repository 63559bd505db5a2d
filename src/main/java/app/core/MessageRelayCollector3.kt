/*
 * One collector class serving four flows, chosen by kind. Kind 0 takes a User and starts a
 * MessageRelayCollector for that user's id. Kind 1 listens on the ConnectAction's id. Kind 2
 * connects when a disconnected status arrives together with a true flag. Every other kind sends
 * the value as a WebsocketAction.
 */
package app.core

import androidx.lifecycle.lifecycleScope
import app.viewmodel.ConnectAction
import com.telvorix.alledor.MessageRelayService
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.WebsocketAction
import com.telvorix.alledor.domain.use_case.MessageRelayConnectionStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MessageRelayCollector3(
    private val kind: Int,
    private val service: MessageRelayService,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The collector runs in a new coroutine on the service's lifecycle scope, so emit
            // returns without waiting for it.
            0 -> {
                (value as User).id
                    .also { service.lifecycleScope.launch { MessageRelayCollector(service, it).invoke(this) } }
            }

            1 -> {
                (value as ConnectAction).also { service.messageRelayUseCase.listen(it.id) }
            }

            2 -> {
                val connectionStatus = (value as Pair<*, *>).first as MessageRelayConnectionStatus
                val shouldConnect = value.second as Boolean

                // A connect happens only for the pair (Disconnected, true). For example,
                // (Disconnected, false), or any other status with true, does nothing.
                if (connectionStatus is MessageRelayConnectionStatus.Disconnected && shouldConnect) {
                    service.messageRelayUseCase.connect()
                }
            }

            else -> {
                service.messageRelayUseCase.sendMessage(value as WebsocketAction)
            }
        }
    }
}
