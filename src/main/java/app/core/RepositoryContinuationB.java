/*
 * Resumption frame for SubscriptionManager.observeDeviceState: it saves the resumed result, flags
 * label, and re-enters that static method with the owner and itself.
 */
package app.core;

import K9.CoroutineSingletons;
import L9.ContinuationImpl;

public final class RepositoryContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionManager owner;

    public RepositoryContinuationB(SubscriptionManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        SubscriptionManager.observeDeviceState(owner, this);
        // The return of observeDeviceState is ignored, so this frame always reports suspension.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
