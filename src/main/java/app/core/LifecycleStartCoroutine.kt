/*
 * Passes observeRepeat as the block that collectManager receives for ChatKey.key.
 */
package app.core

import androidx.lifecycle.B_2

suspend fun AppLifecycleObserver.startLifecycle(lifecycleOwner: B_2) {
    serviceManagerViewModel.collectManager(ChatKey.key) {
        observeRepeat(lifecycleOwner)
    }
}
