/*
 * Resumption frame for ValueCollector.emit that keeps the resumed result, sets the top bit of
 * label, and re-enters emit with a null value and itself.
 */
package app.core;

import app.flow.ValueCollector;
import J9.Continuation;
import L9.ContinuationImpl;

public final class FlowEmitContinuationE extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector owner;

    public FlowEmitContinuationE(ValueCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The return of emit is passed back unchanged, including the suspension marker.
        return owner.emit(null, this);
    }
}
