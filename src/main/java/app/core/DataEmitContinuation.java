/*
 * Resumption frame for CollectorDispatch.emit. On resume it stores the result, marks stateFlags
 * and re-enters emit with a null value and this frame.
 */
package app.core;

import app.collect.CollectorDispatch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataEmitContinuation extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final CollectorDispatch owner;

    public DataEmitContinuation(CollectorDispatch collectorDispatch, Continuation continuation) {
        super(continuation);
        this.owner = collectorDispatch;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE is idempotent, so repeated resumptions keep the same flag
        // value, for example 0x80000001 stays 0x80000001.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
