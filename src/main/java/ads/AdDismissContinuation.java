package ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdDismissContinuation extends ContinuationImpl {
    public Object result;
    public final AdConsentObserver owner;
    public int label;

    public AdDismissContinuation(AdConsentObserver adConsentObserver, ContinuationImpl completion) {
        super(completion);
        this.owner = adConsentObserver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The return value of observeConsentState is passed back as is, so the caller
        // waits for a later resume only when that call reports suspended.
        return AdConsentObserver.observeConsentState(this.owner, null, this);
    }
}
