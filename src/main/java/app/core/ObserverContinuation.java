/*
 * Resumption frame for OnboardingObserver.observeAuthState: it records the resumed result, flags
 * label, and re-enters that static method with the owner, a null argument and itself.
 */
package app.core;

import androidx.lifecycle.B_2;
import K9.CoroutineSingletons;
import L9.ContinuationImpl;

public final class ObserverContinuation extends ContinuationImpl {
    public B_2 lifecycleOwner;
    public Object result;
    public int label;
    public final OnboardingObserver owner;

    public ObserverContinuation(OnboardingObserver owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        OnboardingObserver.observeAuthState(owner, null, this);
        // The return of observeAuthState is discarded, so this frame always reports suspension.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
