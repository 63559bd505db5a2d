package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that re-enters collectPredictionUpdates. It passes on whatever the call returns,
 * so its caller waits only when the call suspends.
 */
public final class ForwardContinuationR9 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PredictionScreenObserver owner;

    public ForwardContinuationR9(PredictionScreenObserver owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // The return value is passed on: either the result or the suspension marker.
        return PredictionScreenObserver.collectPredictionUpdates(
                this.owner, this);
    }
}
