/*
 * Resume frame for EmitCollector.emit. On resumption it records the value, sets the label's sign
 * bit and calls emit again with a null item and this frame, passing its result back.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventEmitContinuation extends ContinuationImpl {
    public final EmitCollector collector;
    public int label;
    public Object result;

    public EventEmitContinuation(EmitCollector emitCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
