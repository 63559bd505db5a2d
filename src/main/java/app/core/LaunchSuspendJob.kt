/*
 * Runs one suspending call. It asks the owner's serviceManagerViewModel to collect
 * PermissionsManagerKey with a StateFlowCollectLambda bound to the owner, then finishes with Unit
 * once that call returns. The label moves from 0 to 1 before the call, so a resume after
 * suspension skips straight to the end.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class LaunchSuspendJob(
    private val owner: DiagnosticsObserver,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        LaunchSuspendJob(owner, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = (create(p1, p2) as LaunchSuspendJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                val serviceManager = owner.serviceManagerViewModel
                val block = StateFlowCollectLambda(owner, null)
                this.label = 1
                // If collectManager suspends, the marker is passed up, and the label already set
                // to 1 makes the later resume finish.
                if (serviceManager.collectManager(PermissionsManagerKey, block, this) == coroutineSingletons) {
                    return coroutineSingletons
                }
            }

            1 -> {
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
