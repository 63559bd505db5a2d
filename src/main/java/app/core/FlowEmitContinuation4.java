/*
 * Resume frame for PredictionFlowCollector.emit. On resumption it records the value, marks label's
 * sign bit as resuming so the frame is reused, and calls emit again with null and itself.
 */
package app.core;

import J9.Continuation;
import L9.ContinuationImpl;

public final class FlowEmitContinuation4 extends ContinuationImpl {
    public final PredictionFlowCollector collector;
    public int label;
    public Object result;

    public FlowEmitContinuation4(PredictionFlowCollector predictionFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = predictionFlowCollector;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
