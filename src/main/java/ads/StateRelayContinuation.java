/*
 * Resume frame for StateCollector.emit, with the same shape as StateEmitContinuation.
 */
package ads;

import app.core.StateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateRelayContinuation extends ContinuationImpl {
    public Object result;
    public final StateCollector flow;
    public int label;

    public StateRelayContinuation(StateCollector collector, Continuation completion) {
        super(completion);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value is passed as null, and emit's return goes back unchanged.
        return this.flow.emit(null, this);
    }
}
