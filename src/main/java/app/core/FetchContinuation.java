/*
 * Resume frame for AdHost.loadAd. Resuming saves the result, flags the label and re-enters loadAd
 * with null and this frame, returning that call's result.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public final AdHost owner;
    public Object result;

    public FetchContinuation(AdHost adHost, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = adHost;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAd(null, this);
    }
}
