/*
 * Second resume frame type for EmitCollector.emit. Resuming stores the value, marks label with
 * Integer.MIN_VALUE and re-enters emit with a null item and this frame, forwarding its return
 * value.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation2 extends ContinuationImpl {
    public final EmitCollector collector;
    public int label;
    public Object result;

    public StateEmitContinuation2(EmitCollector emitCollector, Continuation continuation2) {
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
