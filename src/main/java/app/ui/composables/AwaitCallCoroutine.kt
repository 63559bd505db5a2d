/*
 * Suspend lambda whose only work is awaiting state: invoke builds a fresh copy via create and runs
 * it, which calls state.await, passes COROUTINE_SUSPENDED up when that suspends, and otherwise
 * ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composables

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// === Coroutine internals ===

class AwaitCallCoroutine(
    @JvmField val state: AwaitableState,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 after await has started; resuming with any other value throws.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return AwaitCallCoroutine(state, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as AwaitCallCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val current = label
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // Set before awaiting so the resume takes the branch that only rethrows a failed
            // result.
            label = 1
            if (state.await(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
