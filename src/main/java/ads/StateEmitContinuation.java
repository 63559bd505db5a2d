/*
 * Resume frame for StateCollector.emit, with the same shape as StateRelayContinuation.
 */
package ads;

import app.core.StateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
    public Object result;
    public final StateCollector flow;
    public int label;

    public StateEmitContinuation(StateCollector collector, Continuation completion) {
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
