/*
 * Holds the suspended state of MultiCollector.emit. Each resume keeps the result in result, sets
 * the top bit of label to mark re-entry, and calls emit with a null value and this continuation.
 */
package app.core;

import app.collect.MultiCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleEmitContinuation extends ContinuationImpl {
    public final MultiCollector collector;
    public int label;
    public Object result;

    public HandleEmitContinuation(MultiCollector multiCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = multiCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
