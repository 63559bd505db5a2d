package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that re-enters collectPreferenceUpdates. It always reports suspension, so its
 * caller waits for a later resume.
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
        // The return value is ignored. The result comes when this continuation is resumed.
        PredictionScreenObserver.collectPreferenceUpdates(
                this.owner, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
