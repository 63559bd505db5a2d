/*
 * Resume frame for AdLoader.preloadAd, holding the loader, the resumed value and the step label.
 */
package ads;

import app.ads.AdLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdWaitContinuation extends ContinuationImpl {
    public Object result;
    public final AdLoader owner;
    public int label;

    public AdWaitContinuation(AdLoader adLoader, ContinuationImpl completion) {
        super(completion);
        this.owner = adLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // On resume the call gets null, false and this frame.
        return this.owner.preloadAd(null, false, this);
    }
}
