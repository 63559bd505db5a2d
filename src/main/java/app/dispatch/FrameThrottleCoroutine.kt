/*
 * Throttles an update to a minimum interval, then records a new nanosecond stamp on the owning
 * ModelRepository. SwitchLambda2 branch 0 fills the two Refs under the repository's c lock and
 * then builds this coroutine. The coroutine reads those Refs and suspends through qb.E_2.l or
 * qb.E_2.O. When it finishes, it passes the stamp to repository.b.a and stores it in repository.e
 * under the same lock.
 */
package app.dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FrameThrottleCoroutine(
    val lastFrameNanos: kotlin.jvm.internal.Ref.LongRef,
    val frameIntervalNanos: kotlin.jvm.internal.Ref.LongRef,
    val owner: ModelRepository,
    val startNanos: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<qb.C_2, Continuation<Any?>, Any?> {
    /**
     * Resume point: 0 on the first run, 1 after qb.E_2.O, 2 after qb.E_2.l; any other value
     * throws.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val repository = owner
        // The copy shares the same Ref objects, so it reads whatever was written into them before
        // launch.
        return FrameThrottleCoroutine(lastFrameNanos, frameIntervalNanos, repository, startNanos, completion as Continuation<Any?>) as Continuation<Unit>
    }
    public override fun invoke(p1: qb.C_2, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as FrameThrottleCoroutine).invokeSuspend(Unit)
    }
    // Waits out the rest of the frame interval, or yields when the interval has already passed
    public override fun invokeSuspend(result: Any?): Any? {
        val repository = owner
        val suspended = COROUTINE_SUSPENDED
        var afterDelay = false
        when (this.label) {
            0 -> {
                s7.u0_2.S(result)
                val elapsed = lastFrameNanos.element
                val interval = frameIntervalNanos.element
                if (elapsed < interval) {
                    // Integer division truncates to whole milliseconds: 50,000,000 ns elapsed
                    // against a 200,000,000 ns interval gives 150, and a remainder under 1,000,000
                    // ns gives 0.
                    val delayMillis = (interval - elapsed) / 1_000_000L
                    this.label = 2
                    if (qb.E_2.l(delayMillis, this) === suspended) return suspended
                    afterDelay = true
                } else {
                    this.label = 1
                    if (qb.E_2.O(this) === suspended) {
                        return suspended
                    }
                }
            }
            1 -> {
                s7.u0_2.S(result)
            }
            2 -> {
                s7.u0_2.S(result)
                afterDelay = true
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // After the qb.E_2.l path the stamp is the current time; on the other path it is
        // startNanos, the time captured when the throttle was scheduled.
        if (afterDelay) {
            val now = System.nanoTime()
            repository.b.a(now)
            synchronized(repository.c) { repository.e = now }
            return Unit
        }
        val startNanos = this.startNanos
        repository.b.a(startNanos)
        synchronized(repository.c) { repository.e = startNanos }
        return Unit
    }
}
