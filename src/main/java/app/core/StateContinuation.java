/*
 * Resumption frame for OnboardingObserver.prefetchDeviceData: it stores the resumed result, flags
 * label, and returns that static method's result for the owner.
 */
package app.core;

import L9.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OnboardingObserver owner;

    public StateContinuation(OnboardingObserver owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return OnboardingObserver.prefetchDeviceData(owner, this);
    }
}
