/*
 * Resumption frame for PredictionUseCaseCollector.emit. On resume it stores the result, sets the
 * sign bit of stateFlags and calls emit again with a null value and this frame.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final PredictionUseCaseCollector owner;

    public StateEmitContinuation(PredictionUseCaseCollector predictionUseCaseCollector, Continuation continuation) {
        super(continuation);
        this.owner = predictionUseCaseCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps any low bits already present, so flags of 3 become 0x80000003.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
