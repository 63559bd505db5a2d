package app.viewmodel

import androidx.lifecycle.ViewModel
import com.telvorix.alledor.domain.model.MessageRelay
import com.telvorix.alledor.domain.model.WebsocketAction
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Passes message relays and outgoing websocket requests on to their collectors.
 */
class BillingState : ViewModel() {
    /**
     * No replay: emit suspends until every collector has taken the relay.
     */
    val messageRelayFlow = MutableSharedFlow<MessageRelay>()

    /**
     * Requests to send over the websocket, such as image processing requests.
     */
    val channel = MutableSharedFlow<WebsocketAction.Send>()
}
