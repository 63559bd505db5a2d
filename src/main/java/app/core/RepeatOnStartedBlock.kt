/*
 * Restarts conversationSyncJob each time the owner reaches STARTED and cancels it when the owner
 * drops below STARTED.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SubscriptionManager.repeatOnStartedBlock(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        conversationSyncJob()
    }
}
