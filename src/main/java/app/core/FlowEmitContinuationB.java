/*
 * Resumption frame for FlowMapper.emit that records the resumed result, sets the top bit of label,
 * and calls emit with a null value and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper owner;

    public FlowEmitContinuationB(FlowMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The result of emit is returned as-is, including the suspension marker.
        return owner.emit(null, this);
    }
}
