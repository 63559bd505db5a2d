package app.core

import app.render.SuspendFunctionBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

/**
 * Registers an auth listener feeding the producer scope and removes it when the scope closes.
 */
class ActionEffectLambda(private val repository: AuthRepository) {

    suspend operator fun invoke(scope: ProducerScope<*>) {
        val currentAuth = ResultHolder(scope)

        // The listener is added on the IO dispatcher before the scope suspends in awaitClose.
        withContext(Dispatchers.IO, AddAuthListenerJob(repository, currentAuth))

        // Keeps the producer open until it is closed, then runs the cleanup block
        scope.awaitClose(SuspendFunctionBlock(3, repository, currentAuth))
    }
}
