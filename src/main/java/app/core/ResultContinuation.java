/*
 * Resume state for MemoryManager2.checkMemory: on resume it saves the result, sets the sign bit of
 * flags and calls checkMemory with a null first argument and itself, returning its result.
 */
package app.core;

import app.ui.compose.ScreenRoute;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public ScreenRoute target;

    public Object result;

    public int flags;

    public final MemoryManager2 host;

    public ResultContinuation(MemoryManager2 host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return host.checkMemory(null, this);
    }
}
