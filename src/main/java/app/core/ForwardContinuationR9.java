package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that re-enters collectPredictionUpdates. It always reports suspension, so its
 * caller waits for a later resume.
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
        // The return value is ignored here. The result arrives when this continuation is resumed.
        PredictionScreenObserver.collectPredictionUpdates(
                this.owner, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
