/*
 * Collects the repository's profile update flow with collectLatest, so each new emission cancels
 * the PaywallHolderAction still running for the previous one.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PaywallFlowCollector(private val adPresenter: AdPresenter)
    : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val paywallHolders = adPresenter.repository.profileUpdateFlow
        val action = PaywallHolderAction(scope, adPresenter, null)
        paywallHolders.collectLatest(action)
    }

}
