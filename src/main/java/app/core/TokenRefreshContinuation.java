/*
 * Resumption frame for MainScreenObserver.collectOnboardingFlow. It keeps the resume result, OR-s
 * Integer.MIN_VALUE into stateFlags, calls collectOnboardingFlow with its owner and itself, and
 * then reports suspension.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRefreshContinuation extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final MainScreenObserver owner;

    public TokenRefreshContinuation(MainScreenObserver mainScreenObserver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = mainScreenObserver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        MainScreenObserver.collectOnboardingFlow(this.owner, this);
        // Whatever collectOnboardingFlow returns is dropped; the caller always receives
        // COROUTINE_SUSPENDED here.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
