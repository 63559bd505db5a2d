package app.core

import com.telvorix.alledor.domain.model.AppUpdateRules
import kotlinx.coroutines.flow.first

class AppUpdateChecker(private val owner: AppUpdateObserver) {
    suspend fun check() {
        // Only the first remote config emission is read, so rule changes made later are picked up
        // only when this runs again.
        val rules: AppUpdateRules = owner.remoteConfigViewModel.configFlow.first().appUpdateRules
        owner.appUpdateHandler.handleUpdate(rules, owner.appUpdateHandler::completeUpdate)
        // Marks the update manager done only after the update handler has returned.
        owner.serviceManagerViewModel.setManager(MonaiUpdateManager.instance)
    }
}
