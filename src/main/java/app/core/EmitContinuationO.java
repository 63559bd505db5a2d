/*
 * Resume frame for ValueCollector.emit: it records the resume result, sets the sign bit of label,
 * then re-enters emit with a null value and itself, returning whatever emit returns.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationO extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector collector;

    public EmitContinuationO(ValueCollector receiver, Continuation c) {
        super(c);
        this.collector = receiver;
    }

    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
