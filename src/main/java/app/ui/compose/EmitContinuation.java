/*
 * Continuation used while a PredictionFlowCollector emits. It holds the collector's resume label
 * and the last resumed result, and on resume hands control back to the collector's emit.
 */
package app.ui.compose;

import app.core.PredictionFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;

    /**
     * Holds the value delivered on resume so emit can read it when it continues.
     */
    public Object result;
    public final PredictionFlowCollector collector;

    public EmitContinuation(PredictionFlowCollector predictionFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = predictionFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes this same continuation back, so emit picks up its saved label and result; the
        // null value argument is not the emitted item.
        return this.collector.emit(null, this);
    }
}
