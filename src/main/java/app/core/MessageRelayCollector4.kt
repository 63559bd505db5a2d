/*
 * A flow collector whose behaviour is chosen by kind, linking a MessageRelayService to the artwork
 * view model's auth, billing and analytics parts. Kind 2 collects the service's message relays
 * through a kind 1 instance, which launches a MessageRelayJob for each message. Kind 0 follows the
 * auth user into SupportRoute and skips emissions whose uid has not changed. Kind 3 combines the
 * relay state with the billing relay UI state into MultiCollector. Any other kind reports the
 * value as an Exception.
 */
package app.core

import androidx.lifecycle.viewModelScope
import app.collect.MultiCollector
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AuthViewModel
import app.viewmodel.BillingState
import app.viewmodel.MessageRelayJob
import com.telvorix.alledor.MessageRelayService
import com.telvorix.alledor.domain.model.MessageRelay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class MessageRelayCollector4(
    val owner: ArtworkViewModel,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val relay = value as MessageRelayService
                (owner.authViewModel as AuthViewModel).authUser
                    .distinctUntilChangedBy { it.uid }
                    .collect(SupportRoute(relay, 0))
            }

            1 -> {
                val message = value as MessageRelay
                val viewModel = owner.billingState as BillingState
                // Launching the job, rather than calling it, lets emit return without waiting for
                // the job, so relay collection goes on.
                viewModel.viewModelScope.launch(block = MessageRelayJob(viewModel, message, null))
            }

            2 -> {
                val relay = value as MessageRelayService
                relay.messageRelays.collect(MessageRelayCollector4(owner, 1))
            }

            3 -> {
                val relay = value as MessageRelayService
                combine(
                    StateFlowMapper(relay.relayState, 14),
                    (owner.billingState as BillingState).relayUiState,
                    RelayCombineLambda(3, null, 0)
                ).collect(
                    MultiCollector(
                        8,
                        relay,
                        owner
                    )
                )
            }

            else -> (owner.analyticsTracker as AnalyticsTracker).reportError(value as Exception, "MessageRelayService")
        }
    }
}
