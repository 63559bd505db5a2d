/*
 * Resume frame for AdWrapper.loadAd, keeping the wrapper, the resumed value and the step label.
 */
package ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdFetchContinuation extends ContinuationImpl {
    public Object result;
    public final AdWrapper owner;
    public int label;

    public AdFetchContinuation(AdWrapper adWrapper, ContinuationImpl completion) {
        super(completion);
        this.owner = adWrapper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The ad argument is null on resume; only this object is passed.
        return this.owner.loadAd(null, this);
    }
}
