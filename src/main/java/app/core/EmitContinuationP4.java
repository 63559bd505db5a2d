/*
 * Resume frame for TransformCollector.emit: invokeSuspend stores the resume result, sets the sign
 * bit of label and re-enters emit with a null value and itself, returning whatever that call
 * yields.
 */
package app.core;

import app.flow.TransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationP4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformCollector collector;

    public EmitContinuationP4(TransformCollector receiver, Continuation c) {
        super(c);
        this.collector = receiver;
    }

    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
