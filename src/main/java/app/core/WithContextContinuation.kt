package app.core

import app.alledor.core.ModelHolder2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun withContextContinuation(holder: ModelHolder2) {
    // Runs the package load on the IO dispatcher, keeping blocking reads off the caller's thread.
    withContext(Dispatchers.IO) {
        loadAllowedPackages(holder)
    }
}
