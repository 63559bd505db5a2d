/*
 * Resumption frame for FlowMapper.emit. It saves the resume result, sets the sign bit of
 * stateFlags and calls emit again with a null value and this frame.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final FlowMapper owner;

    public FlowCollectContinuation(FlowMapper flowMapper, Continuation continuation) {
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
