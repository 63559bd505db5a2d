/*
 * Resumption frame for ValueCollector.emit: it keeps the resumed result, flags the top bit of
 * label, and re-enters emit with a null value and itself.
 */
package app.core;

import app.flow.ValueCollector;
import J9.Continuation;
import L9.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector owner;

    public FlowEmitContinuation(ValueCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The return of emit, suspended or not, is passed back unchanged.
        return owner.emit(null, this);
    }
}
