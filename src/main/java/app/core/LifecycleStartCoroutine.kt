package app.core

import androidx.lifecycle.LifecycleOwner

suspend fun AppLifecycleObserver.startLifecycle(lifecycleOwner: LifecycleOwner) {
    // Repeat observation runs while the ChatKey manager is collected.
    serviceManagerViewModel.collectManager(ChatKey.key) {
        observeRepeat(lifecycleOwner)
    }
}
