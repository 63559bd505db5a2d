/*
 * A suspend function object that, when invoked, switches to the IO dispatcher, loads allowed
 * packages through the holder, and resumes its caller after load returns.
 */
package app.core

import app.alledor.core.ModelHolder2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WithContextContinuation(val holder: ModelHolder2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            AllowedPackagesLoader(holder).load()
        }
    }
}
