/*
 * Feeds every relay update from the service into one MessageRelayCollector, built once per
 * instance.
 */
package app.core

import com.telvorix.alledor.MessageRelayService

class MessageRelayCollector2(private val service: MessageRelayService) {
    private val collector = MessageRelayCollector(service)

    suspend fun run() {
        service.relayUpdates.collect(collector)
    }
}
