/*
 * Within the manager collection keyed by AppRemoteDataKey.key, hands the device state to a
 * DeviceStateHandler bound to this manager and the given scope.
 */
package ads

import app.core.AppRemoteDataKey
import kotlinx.coroutines.CoroutineScope

// ==== FUNCTION ====
internal suspend fun AppRemoteDataManager.syncState(collected: CoroutineScope) {
    serviceManagerViewModel.collectManager(AppRemoteDataKey.key) {
        val deviceState = deviceViewModel.state
        val action = DeviceStateHandler(null, this@syncState, collected)
        tb.u_2.k(deviceState, action)
    }
}
