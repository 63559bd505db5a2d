package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The paywall work while the owner is created: the Selnodex user follows the signed-in user, the
 * placement ids follow the remote config and the device, and each list of ids, once Selnodex is
 * activated, loads its paywalls.
 */
class PredictionsCollector(private val observer: PaywallObserver) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val paywallViewModel = observer.paywallViewModel!!
        scope.launch { observer.authViewModel!!.userAsSignedInUdcFlow.collect(PaywallCollector(observer, 0)) }
        scope.launch {
            combine(observer.remoteConfigViewModel!!.rawConfig, observer.deviceViewModel!!.deviceInfo, observer.useCase!!::getPaywallIds)
                .collect(PaywallCollector(observer, 1))
        }
        paywallViewModel.initialized.first { it }
        paywallViewModel.paywallIds.collectLatest { PaywallCollector(observer, 2).emit(it) }
    }
}
