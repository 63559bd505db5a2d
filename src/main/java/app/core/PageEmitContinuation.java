/*
 * Resume frame for FlowMapper.emit. On resumption it keeps the value, sets label's sign bit so
 * emit reuses this frame rather than wrapping it, and calls emit with null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageEmitContinuation extends ContinuationImpl {
    public final FlowMapper emitter;
    public int label;
    public Object result;

    public PageEmitContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.emitter = flowMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
