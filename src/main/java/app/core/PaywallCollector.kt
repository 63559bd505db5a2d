/*
 * Routes values from paywall-related flows by kind: user ids go to the SelnodexUseCase, id lists
 * go to the paywall view model, and paywall lists are loaded with retries before being stored.
 */
package app.core

import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.use_case.SelnodexUseCase
import kotlinx.coroutines.flow.FlowCollector

class PaywallCollector(
    private val holder: PaywallObserver,
    private val kind: Int,
) : FlowCollector<Any?> {
    // 0: user changes, 1: paywall ids, otherwise: paywall lists to load
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> updateUser(value as User)
            1 -> holder.paywallViewModel!!.setPayWallIds(value as List<String>)
            else -> updatePaywalls(value as List<String>)
        }
    }

    private suspend fun updateUser(user: User) {
        // A failure from updateUserId is reported and otherwise ignored.
        val useCase = holder.useCase as SelnodexUseCase
        useCase.updateUserId(user.id).onFailure { throwable ->
            holder.reporter!!.reportError(throwable, "Selnodex.updateUserId")
        }
    }

    private suspend fun updatePaywalls(paywalls: List<String>) {
        // The paywall manager is marked before the retried load starts, not after it.
        holder.serviceManagerViewModel!!.setManager(PaywallManagerKey.instance)
        val products = holder.retryLoadPaywalls(paywalls)
        holder.paywallViewModel!!.setPaywallHolders(products)
    }
}
