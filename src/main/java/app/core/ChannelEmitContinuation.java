/*
 * Resumption frame for MultiCollector.emit. When resumed, it keeps the incoming result, flags
 * itself and calls emit again, passing a null value and itself as the continuation.
 */
package app.core;

import app.collect.MultiCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelEmitContinuation extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final MultiCollector owner;

    public ChannelEmitContinuation(MultiCollector multiCollector, Continuation continuation) {
        super(continuation);
        this.owner = multiCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the low 31 bits alone, so flags of 2 become 0x80000002.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
