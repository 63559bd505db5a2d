/*
 * Keeps the suspended state of FlowMapper.emit. When resumed, it records the value in result, sets
 * the sign bit of label while keeping the low bits, and re-enters emit with null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StageEmitContinuation extends ContinuationImpl {
    public final FlowMapper owner;
    public Object result;
    public int label;

    public StageEmitContinuation(FlowMapper flowMapper, Continuation continuation2) {
        super(continuation2);
        this.owner = flowMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
