package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that re-enters collectPreferenceUpdates. It returns what that call returns, so its
 * caller waits only when the call suspends.
 */
public final class ForwardContinuationT9 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PredictionScreenObserver owner;

    public ForwardContinuationT9(PredictionScreenObserver owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // The return value is either the result or the suspension marker.
        return PredictionScreenObserver.collectPreferenceUpdates(
                this.owner, this);
    }
}
