/*
 * Resume frame for ValueCollector.emit; it keeps the incoming result, sets the top bit of label
 * and calls emit again with a null value and this frame, returning that result.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationS5 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector collector;

    public EmitContinuationS5(ValueCollector receiver, Continuation c) {
        super(c);
        this.collector = receiver;
    }

    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
