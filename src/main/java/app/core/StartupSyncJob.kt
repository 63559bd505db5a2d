package app.core

import kotlinx.coroutines.flow.combine

// Pairs the subscription state with the paywall state and hands each pair on.
suspend fun HomeViewModel.startupSyncJob() {
    // combine emits only after both flows have produced a value, then again whenever either one
    // changes.
    combine(
        subscriptionStatusViewModel.subscriptionState,
        paywallViewModel.paywallState
    ) { subStatus, config -> Pair(subStatus, config) }
        .collect(StartupSyncAction(this))
}
