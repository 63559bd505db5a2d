/*
 * Resumption frame for MultiCollector.emit: it stores the resumed result, flags the top bit of
 * label, and calls emit with a null value and itself.
 */
package app.core;

import app.collect.MultiCollector;
import J9.Continuation;
import L9.ContinuationImpl;

public final class FlowEmitContinuationF extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiCollector owner;

    public FlowEmitContinuationF(MultiCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Whatever emit returns, suspended or finished, is returned as-is.
        return owner.emit(null, this);
    }
}
