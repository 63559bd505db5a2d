/*
 * A second resumption frame for FlowMapper.emit with the same steps: store the result, OR
 * Integer.MIN_VALUE into stateFlags and re-enter emit with null and this frame.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation2 extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final FlowMapper owner;

    public FlowEmitContinuation2(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.owner = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
