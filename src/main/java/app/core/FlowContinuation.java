/*
 * Keeps the suspended state of ResultCollector.emit. invokeSuspend saves the resumed value, sets
 * the sign bit of label while keeping its lower bits, and re-enters emit with a null value and
 * itself.
 */
package app.core;

import app.results.ResultCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public final ResultCollector owner;
    public Object result;
    public int label;

    public FlowContinuation(ResultCollector resultCollector, Continuation continuation2) {
        super(continuation2);
        this.owner = resultCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
