package app.dispatch

import coroutines.ScopeHandle

/** Coroutine body that runs [task] once. */
class InvokeSuspendBlock(
    val task: SuspendTask,
) : suspend (ScopeHandle) -> Unit {
    /**
     * Each call runs the task once and never touches the scope.
     */
    override suspend fun invoke(scope: ScopeHandle) {
        task.invoke()
    }
}
