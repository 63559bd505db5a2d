/*
 * Prepares notification work each time the owner starts. It hands a NotificationWorker task to the
 * work manager, runs a cancel with id 215231, and launches a NotificationCoroutine with the work
 * manager and the remote config view model.
 */
package com.telvorix.alledor

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import qd.NotificationCoroutine
import qd.RemoteConfigViewModel
import xn.z0_2
import x2.t_2
import e5.c0_2

class NotificationManager(
    context: Context,
    private val remoteConfigViewModel: RemoteConfigViewModel,
) : LifecycleEventObserver {

    private val workManager: c0_2 = c0_2.d(context)
    private val notificationManagerCompat = t_2(context)
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Triggered on ON_START rather than ON_CREATE, so every return to the started state
        // repeats all three steps. The cast of workManager.d throws if it is not a p5.b_2.
        if (event == Lifecycle.Event.ON_START) {
            // Hands the "NotificationWorker" task to the work manager's task executor.
            (workManager.d as p5.b_2).a(n5.d_2(workManager, "NotificationWorker", true))
            notificationManagerCompat.b.cancel(null, 215231)
            owner.lifecycleScope.launch(z0_2.a) {
                NotificationCoroutine(
                    workManager,
                    remoteConfigViewModel
                ).invoke()
            }
        }
    }
}
