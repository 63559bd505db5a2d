/*
 * Runs RelayStartCoroutine while the owner is at least CREATED; only after repeatOnLifecycle
 * returns on destruction is the manager set for ChatKey.key.
 */
package app.core

import androidx.lifecycle.B_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun AppLifecycleObserver.observeRepeat(lifecycleOwner: B_2) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, RelayStartCoroutine(this, lifecycleOwner))
    serviceManagerViewModel.setManager(ChatKey.key)
}
