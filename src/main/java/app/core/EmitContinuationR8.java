/*
 * Resume frame for PredictionFlowCollector.emit: it stores the resume result, ORs the sign bit
 * into label and re-enters emit with a null value and itself, returning emit's value.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationR8 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PredictionFlowCollector collector;

    public EmitContinuationR8(PredictionFlowCollector receiver, Continuation c) {
        super(c);
        this.collector = receiver;
    }

    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
