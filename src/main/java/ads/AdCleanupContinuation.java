/*
 * Resume frame for AdConsentObserver.initializeAds. It stores the observer, the value it was
 * resumed with and its step label.
 */
package ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdCleanupContinuation extends ContinuationImpl {
    public Object result;
    public final AdConsentObserver owner;
    public int label;

    public AdCleanupContinuation(AdConsentObserver adConsentObserver, ContinuationImpl completion) {
        super(completion);
        this.owner = adConsentObserver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Whatever initializeAds returns, suspended marker or result, goes straight back.
        return this.owner.initializeAds(this);
    }
}
