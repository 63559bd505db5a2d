/*
 * Passes each relay message to the collector built by messageRelayCollectorBlock.
 */
package app.core

import com.telvorix.alledor.MessageRelayService

private suspend fun MessageRelayService.messageRelayCollector5() {
    relayMessages.collect(messageRelayCollectorBlock())
}
