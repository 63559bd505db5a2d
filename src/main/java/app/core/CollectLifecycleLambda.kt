/*
 * Runs a ConfigCollector on each device state; collectLatest cancels the still-running handling of
 * a state once a newer one arrives.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.collectLatest

class CollectLifecycleLambda(val owner: RemoteConfigObserver, val lifecycleOwner: LifecycleOwner) {
    suspend fun invoke(): Unit {
        val flow = owner.deviceViewModel.deviceState
        val collector = ConfigCollector(owner, lifecycleOwner)
        flow.collectLatest(collector)
    }
}
