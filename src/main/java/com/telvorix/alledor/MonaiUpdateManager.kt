/*
 * Runs the app-update coroutine once the owner is created. On ON_CREATE, an UpdateCoroutine built
 * from the given update manager, the launcher for intent-sender requests and the remote config
 * view model is invoked in the owner's lifecycleScope.
 */
package com.telvorix.alledor

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import qd.RemoteConfigViewModel
import qd.UpdateCoroutine
import xn.z0_2

class MonaiUpdateManager(
    private val appUpdateManager: com.google.android.play.core.appupdate.b_2,
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val remoteConfigViewModel: RemoteConfigViewModel,
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_CREATE == event) {
            owner.lifecycleScope.launch(z0_2.a) {
                // A new UpdateCoroutine is built for each ON_CREATE event and is cancelled along
                // with the owner's lifecycleScope when the owner is destroyed.
                UpdateCoroutine(
                    appUpdateManager,
                    activityResultLauncher,
                    remoteConfigViewModel,
                ).invoke()
            }
        }
    }
}
