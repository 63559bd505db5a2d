/*
 * Second resume frame type for FilterCollector.emit. It saves the resumed value, ORs
 * Integer.MIN_VALUE into label and calls emit with null and itself, handing back whatever emit
 * returns.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueEmitContinuation2 extends ContinuationImpl {
    public final FilterCollector collector;
    public int label;
    public Object result;

    public ValueEmitContinuation2(FilterCollector filterCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = filterCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
