/*
 * Collects deviceViewModel.state from the AppStartupObserver and hands each value to a
 * CollectLaunchLambda, which receives the coroutine scope this job was started in. The scope
 * arrives through create and is kept in value only until collection starts.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class StateCollectJob(
    private val owner: AppStartupObserver,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0
    /**
     * Holds the CoroutineScope passed to create; it is read at the start of invokeSuspend and
     * cleared before collecting.
     */
    private var value: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val job = StateCollectJob(owner, completion)
        job.value = value
        return job
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = (create(p1, p2) as StateCollectJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any {
        val scope = value as CoroutineScope?
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                val stateFlow = owner.deviceViewModel.state
                val collector = CollectLaunchLambda(scope, owner, null)
                // Cleared once the scope has been handed to the collector, so the job no longer
                // references it while suspended.
                this.value = null
                this.label = 1
                val collected: Any? = stateFlow.collect(collector, this)
                if (collected === coroutineSingletons) return coroutineSingletons
            }

            1 -> {
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
