/*
 * Resume frame for MultiCollector.showAd. It carries a ShowAdRequest across suspensions along with
 * the result and the step label.
 */
package ads;

import app.collect.MultiCollector;

import app.viewmodel.ShowAdRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdEmitContinuation extends ContinuationImpl {
    public ShowAdRequest ad;
    public Object result;
    public final MultiCollector owner;
    public int label;

    /**
     * Unlike most frames here, this one accepts any Continuation as its completion.
     */
    public AdEmitContinuation(MultiCollector multiCollector, Continuation completion) {
        super(completion);
        this.owner = multiCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showAd(null, this);
    }
}
