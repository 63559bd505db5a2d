/*
 * Resumption frame for FlowMapper.emit: the resumed result is stored, the top bit of label is set,
 * and emit runs again with null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper owner;

    public FlowEmitContinuationD(FlowMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The value from emit, suspended or not, goes straight back to the caller.
        return owner.emit(null, this);
    }
}
