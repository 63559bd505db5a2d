/*
 * Collects the host's config flow through a multi-collector built with a prediction card bound to
 * the same host.
 */
package app.core

import app.collect.MultiCollector

internal class StateCollector2(private val host: PaywallObserver?) {

    suspend fun run() {
        // Throws ClassCastException if useCase is not a RemoteConfigViewModel.
        val configFlow = (this.host!!.useCase as RemoteConfigViewModel).configFlow
        val card = PredictionCard(this.host!!, 1)
        val multiCollector = MultiCollector(10, card, this.host!!)
        configFlow.collect(multiCollector)
    }
}
