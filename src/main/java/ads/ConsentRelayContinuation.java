/*
 * Resume frame for PredictionFlowCollector.emit, with the same shape as ConsentEmitContinuation.
 */
package ads;

import app.core.PredictionFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentRelayContinuation extends ContinuationImpl {
    public Object result;
    public final PredictionFlowCollector flow;
    public int label;

    public ConsentRelayContinuation(PredictionFlowCollector predictionFlowCollector, Continuation completion) {
        super(completion);
        this.flow = predictionFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The emitted value is passed as null on resume, and emit's return goes back unchanged.
        return this.flow.emit(null, this);
    }
}
