package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class RepeatingCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BlockedUsersObserver
) {

    suspend fun run() {

        // The block restarts each time the owner reaches CREATED and is cancelled when it drops
        // below, so collection never outlives the owner.
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.CREATED
        ) {
            // Child coroutine runs independently, so the block returns right after launching it.
            launch { viewModel.collectBlockedUsers() }
        }
    }
}
