/*
 * Runs ViewModelStartCoroutine2 each time the owner reaches CREATED and cancels it when the owner
 * drops below that state, returning once the owner is destroyed.
 */
package app.core

import androidx.lifecycle.B_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PredictionScreenObserver.observeLifecycle(lifecycleOwner: B_2) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, ViewModelStartCoroutine2(this@observeLifecycle, lifecycleOwner))
}
