package app.core

import app.common.DeferredCall
import com.telvorix.alledor.domain.model.AppUpdateRules
import kotlinx.coroutines.flow.first

class AppUpdateChecker(private val owner: FirebaseInitializer) {
    suspend fun check() {
        // Only the first remote config emission is read, so rule changes made later are picked up
        // only when this runs again.
        val rules: AppUpdateRules = owner.remoteConfigViewModel.getRemoteConfig().first().appUpdateRules
        owner.appUpdateHandler.handleUpdate(rules, DeferredCall(owner, 13))
        // Marks the update-rules key complete only after the update handler has returned.
        owner.analyticsViewModel.markComplete(AppUpdateRulesKey)
    }
}
