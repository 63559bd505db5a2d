/*
 * Waits for the job to complete, then runs the action.
 */
package app.lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.JoinThenInvokeLambda(
    job: Job,
    action: suspend CoroutineScope.() -> Unit,
) {
    job.join()
    action()
}
