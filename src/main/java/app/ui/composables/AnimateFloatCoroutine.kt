/*
 * Suspend lambda that, when the poller holds an animation, calls w.c_2.c with the target and a
 * spec chosen by usePrimarySpec, handing back COROUTINE_SUSPENDED if that call suspends; step
 * holds the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composables

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class AnimateFloatCoroutine(
    @JvmField val sliderState: ConnectionPoller,
    @JvmField val target: Float,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 once the suspending call has started; entering with any other
     * value throws.
     */
    @JvmField
    var step: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return AnimateFloatCoroutine(sliderState, target, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as AnimateFloatCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val cur = step
        if (cur != 0) {
            if (cur != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val poller = sliderState
            val animation = poller.animation
            // With no animation the coroutine finishes at once with Unit and never suspends.
            if (animation != null) {
                // Pick the animation spec from the poller's flag, then animate to the target value
                val spec = if (poller.usePrimarySpec) {
                    androidx.compose.material3.a_2.f
                } else {
                    androidx.compose.material3.a_2.g
                }
                // Set before the call so a later resume enters the step-1 branch, which only
                // rethrows a failed result through getOrThrow.
                step = 1
                if (w.c_2.c(animation, target, spec, this, 12) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
