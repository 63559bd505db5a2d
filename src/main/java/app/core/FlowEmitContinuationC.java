/*
 * Resumption frame for CollectorDispatch.emit: it saves the resumed result, flags the top bit of
 * label, and re-enters emit with a null value and itself.
 */
package app.core;

import app.collect.CollectorDispatch;
import J9.Continuation;
import L9.ContinuationImpl;

public final class FlowEmitContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorDispatch owner;

    public FlowEmitContinuationC(CollectorDispatch owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Whatever emit yields, including the suspension marker, is returned unchanged.
        return owner.emit(null, this);
    }
}
