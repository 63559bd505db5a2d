/*
 * Calls promptSource with the PermissionsManagerKey instance, then collects download manager
 * messages with an AppEventCollector.
 */
package app.core

import app.alledor.core.AppEventCollector

class StateFlowCollectLambda(
    val owner: FirebaseInitializer
) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.serviceManagerViewModel.promptSource(PermissionsManagerKey.instance)

        return owner.downloadManager.messages.collect(AppEventCollector(owner, 6))
    }
}
