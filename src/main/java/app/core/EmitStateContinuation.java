/*
 * Resume state for PredictionFlowCollector.emit: it stores the result, sets the sign bit of
 * stateBits and calls emit with a null value and itself, returning its result.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public final PredictionFlowCollector flow;

    public EmitStateContinuation(PredictionFlowCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
