/*
 * Hands the device-state collection in CollectLifecycleLambda to the service manager's
 * collectManager under the RemoteConfigManager key.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

class CollectStateLambda(val viewModel: RemoteConfigObserver, val lifecycleOwner: LifecycleOwner) {
    suspend fun invoke(): Unit {
        val svcMgr = viewModel.serviceManagerViewModel
        val collectLambda = CollectLifecycleLambda(viewModel, lifecycleOwner)
        svcMgr.collectManager(RemoteConfigManager, collectLambda)
    }
}
