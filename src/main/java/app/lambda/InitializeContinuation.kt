/*
 * Runs block through mutator.mutate at user-input priority and suspends until mutate returns.
 */
package app.lambda

import app.input.InputPriority
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.initializeContinuation(mutator: PriorityMutator, block: suspend (Any?) -> Unit) {
        mutator.mutate(InputPriority.UserInput, block)
    }
