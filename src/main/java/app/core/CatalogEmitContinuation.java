/*
 * Resume frame for FlowMapper.emit. It stores the resumed value and sets label's sign bit, the
 * Kotlin coroutine flag that tells the re-entered method to reuse this frame, then calls emit with
 * null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CatalogEmitContinuation extends ContinuationImpl {
    public final FlowMapper emitter;
    public int label;
    public Object result;

    public CatalogEmitContinuation(FlowMapper flowMapper, Continuation continuation) {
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
