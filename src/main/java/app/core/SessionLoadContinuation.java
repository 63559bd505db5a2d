/*
 * Resumption frame for ProfileManager2.observeServiceState. It saves the result, sets the
 * stateFlags sign bit, calls observeServiceState with its owner and itself, and then reports
 * suspension.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionLoadContinuation extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final ProfileManager2 owner;

    public SessionLoadContinuation(ProfileManager2 profileManager2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = profileManager2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        ProfileManager2.observeServiceState(this.owner, this);
        // The call's return value is dropped, so the caller always sees COROUTINE_SUSPENDED from
        // this frame.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
