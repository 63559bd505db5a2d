/*
 * Runs the observer's launch-all block each time the target lifecycle reaches STARTED and cancels
 * it on STOPPED; run suspends until the lifecycle is destroyed.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStartedCollector2(private val owner: AppLifecycleObserver, private val target: LifecycleOwner) {
    suspend fun run() {
        target.lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = LaunchAllCoroutine(owner, null)
        )
    }
}
