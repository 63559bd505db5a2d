/*
 * Registers NotificationManagerKey, then collects profile changes while the owner's lifecycle is
 * at least STARTED. Profiles in a row with the same id are dropped, so only a change of id reaches
 * AppEventCollector. The cast throws if profileViewModel is not a ProfileViewModel.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.alledor.core.AppEventCollector
import app.viewmodel.ProfileViewModel
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

internal class PredictionFlowLambda2(
    private val viewModel: NotificationObserver,
    private val owner: LifecycleOwner
) {
    suspend operator fun invoke() {
        viewModel.serviceManagerViewModel.registerManager(NotificationManagerKey)
        (viewModel.profileViewModel as ProfileViewModel).profileFlow
            .flowWithLifecycle(owner.lifecycle)
            .map { it.profile }
            .distinctUntilChangedBy { it.id }
            .collect(AppEventCollector(viewModel))
    }
}
