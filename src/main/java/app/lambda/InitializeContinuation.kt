package app.lambda

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.CoroutineScope

/**
 * Runs block through the mutator at UserInput priority; the mutator decides how it meets other
 * work.
 */
private suspend fun CoroutineScope.initializeContinuation(mutator: MutatorMutex, block: suspend (Any?) -> Unit) {
        mutator.mutate(MutatePriority.UserInput, block)
    }
