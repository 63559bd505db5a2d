package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun AppLifecycleObserver.observeRepeat(lifecycleOwner: LifecycleOwner) {
    // Suspends until the owner is destroyed, so setManager below runs only afterwards.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, RelayStartCoroutine(this, lifecycleOwner))
    serviceManagerViewModel.setManager(ChatKey.key)
}
