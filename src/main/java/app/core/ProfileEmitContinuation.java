/*
 * Resume frame for PredictionFlowCollector.emit. It records the resumed value, sets the sign bit
 * of label so the re-entered emit knows it is resuming, and calls emit with null and itself.
 */
package app.core;

import J9.Continuation;
import L9.ContinuationImpl;

public final class ProfileEmitContinuation extends ContinuationImpl {
    public final PredictionFlowCollector collector;
    public int label;
    public Object result;

    public ProfileEmitContinuation(PredictionFlowCollector predictionFlowCollector, Continuation continuation) {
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
