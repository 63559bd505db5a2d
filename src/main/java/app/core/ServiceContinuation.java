/*
 * Resumption frame for ProfileActionCollector.saveSubscriptionStatus. It stores the result, sets
 * the top bit of label, and calls back with a null argument and itself.
 */
package app.core;

import app.viewmodel.SubscriptionStatusSave;
import J9.Continuation;
import L9.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public SubscriptionStatusSave service;
    public Object result;
    public int label;
    public final ProfileActionCollector owner;

    public ServiceContinuation(ProfileActionCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The result of saveSubscriptionStatus, suspension marker included, is returned unchanged.
        return owner.saveSubscriptionStatus(null, this);
    }
}
