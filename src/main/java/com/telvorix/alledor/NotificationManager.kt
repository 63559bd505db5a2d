package com.telvorix.alledor

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import qd.NotificationCoroutine
import app.core.RemoteConfigViewModel
import kotlinx.coroutines.Dispatchers
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager

class NotificationManager(
    context: Context,
    private val remoteConfigViewModel: RemoteConfigViewModel,
) : LifecycleEventObserver {

    /**
     * The work manager is obtained once from the context and reused.
     */
    private val workManager: WorkManager = WorkManager.getInstance(context)
    private val notificationManagerCompat = NotificationManagerCompat.from(context)
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Runs on every ON_START, so returning to the foreground repeats these steps.
        if (event == Lifecycle.Event.ON_START) {
            // Cancels the unique "NotificationWorker" work (run on the work manager's task executor).
            workManager.cancelUniqueWork("NotificationWorker")
            // Cancels the untagged notification with id 215231 each time the app starts.
            notificationManagerCompat.cancel(null, 215231)
            owner.lifecycleScope.launch(Dispatchers.Default) {
                NotificationCoroutine(
                    workManager,
                    remoteConfigViewModel
                ).invoke()
            }
        }
    }
}
