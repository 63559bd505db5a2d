/*
 * Suspension record for PredictionFlowCollector.emit. It keeps the resume value in result and a
 * state number in label. When resumed, it re-enters emit with a null value and itself as the
 * continuation, so that call reads its progress from these fields.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EstimateCollectContinuation extends ContinuationImpl {
    public Object result;
    public final PredictionFlowCollector this$0;
    public int label;

    public EstimateCollectContinuation(PredictionFlowCollector predictionFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = predictionFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // ORs in the sign bit and leaves the state bits as they are; for example, label 1 becomes
        // -2147483647 before emit is re-entered.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
