/*
 * Resume frame for FilterCollector.emit. The resumed value is saved in result, label gets its sign
 * bit set, and emit is re-entered with null and this frame, whose return is forwarded.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemEmitContinuation extends ContinuationImpl {
    public final FilterCollector collector;
    public int label;
    public Object result;

    public ItemEmitContinuation(FilterCollector filterCollector, Continuation continuation2) {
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
