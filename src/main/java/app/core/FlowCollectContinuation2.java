/*
 * Saves the suspended state of MultiCollector.emit. On resume it records the value in result, sets
 * the sign bit of label without clearing its lower bits, and calls emit again with a null value
 * and itself.
 */
package app.core;

import app.collect.MultiCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation2 extends ContinuationImpl {
    public final MultiCollector collector;
    public Object result;
    public int label;

    public FlowCollectContinuation2(MultiCollector multiCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = multiCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
