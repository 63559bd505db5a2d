/*
 * Resumption frame for FlowMapper.emit: it stores the resumed result, sets the top bit of label,
 * and calls emit again with a null value and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper owner;

    public EmitContinuation(FlowMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Whatever emit returns, including the suspension marker, goes straight back up.
        return owner.emit(null, this);
    }
}
