/*
 * Wraps the given message in a ConnectAction and emits it into the service use case's
 * messageServiceControl, and produces no result beyond that emit.
 */
package app.core

import com.telvorix.alledor.MessageRelayService
import app.viewmodel.ConnectAction
import kotlinx.coroutines.CoroutineScope

class MessageRelayCollector(
    private val service: MessageRelayService,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val messageBag = service.messageRelayUseCase.messageServiceControl
        val action = ConnectAction(message)
        messageBag.emit(action)
    }
}
