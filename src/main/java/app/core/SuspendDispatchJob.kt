/*
 * Starts BufferHolder.observePredictions with itself as the continuation and reports suspension
 * from the first step. When observePredictions resumes it, label 1 leads to completion with Unit.
 * Any other label means a resume without an invoke, and it throws.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SuspendDispatchJob(
    private val handler: BufferHolder,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        SuspendDispatchJob(handler, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = (create(p1, p2) as SuspendDispatchJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                this.label = 1
                handler.observePredictions(this as Continuation<Unit>)
                // The marker is returned even if observePredictions finished synchronously, so the
                // job completes only when observePredictions resumes this continuation.
                return coroutineSingletons
            }

            1 -> {
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
