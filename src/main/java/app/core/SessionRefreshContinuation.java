/*
 * Resumption frame for ProfileManager2.observeLogState. It records the result, sets the sign bit
 * of stateFlags, calls observeLogState with its owner and itself, and then reports suspension.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRefreshContinuation extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final ProfileManager2 owner;

    public SessionRefreshContinuation(ProfileManager2 profileManager2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = profileManager2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        ProfileManager2.observeLogState(this.owner, this);
        // Whatever observeLogState returns is discarded; this method always returns
        // COROUTINE_SUSPENDED.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
