/*
 * Forwards one message relay by emitting it into BillingState's messageRelayFlow.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.MessageRelay

private suspend fun messageRelayJob(
    source: BillingState,
    relay: MessageRelay
) {
    source.messageRelayFlow.emit(value = relay)
}
