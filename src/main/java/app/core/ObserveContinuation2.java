/*
 * Resume state for StartupObserver.collectServiceState: each resume stores the result, sets the
 * sign bit of stateBits and calls that method with the owner and itself.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation2 extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public final StartupObserver owner;

    public ObserveContinuation2(StartupObserver owner, ContinuationImpl value) {
        super(value);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        StartupObserver.collectServiceState(owner, this);
        // The suspended marker is returned whatever collectServiceState produced, because its
        // result is dropped.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
