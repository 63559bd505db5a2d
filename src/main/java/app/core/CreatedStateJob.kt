package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class CreatedStateJob(
    private val router: StartupObserver,
    private val lifecycleOwner: LifecycleOwner,
) {
    /**
     * Restarts ScreenStartLambda each time the owner reaches CREATED and cancels it when the owner
     * is destroyed.
     */
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, ScreenStartLambda(router, null))
    }
}
