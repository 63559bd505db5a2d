/*
 * Suspends while the relay service's use case disconnects the message relay.
 */
package app.core

import com.telvorix.alledor.MessageRelayService

private suspend fun MessageRelayService.disconnect() {
   messageRelayUseCase.disconnect()
}
