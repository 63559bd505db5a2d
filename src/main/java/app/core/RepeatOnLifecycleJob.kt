package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnLifecycleJob(private val viewModel: ViewModelLifecycleObserver, private val lifecycleOwner: LifecycleOwner) {
    suspend operator fun invoke() {
        // The manager is set once, before the repeating block first runs.
        viewModel.serviceManager.setManager(LoggingManager)
        // The block restarts each time the owner reaches CREATED and is cancelled when it drops
        // below; this call suspends until the owner is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            downloadLaunchLambda(viewModel)
        }
    }
}
