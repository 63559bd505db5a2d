package app.dispatch

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs [task] once. */
class InvokeSuspendBlock(
    val task: SuspendTask,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call runs the task once and never touches the scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        task.invoke()
    }
}
