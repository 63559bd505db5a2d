/*
 * Resume frame for PredictionStatusCollector.onPredictionStatus. It keeps the collector, the
 * resumed value and the step label.
 */
package ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdSignalContinuation extends ContinuationImpl {
    public Object result;
    public final PredictionStatusCollector owner;
    public int label;

    /**
     * The completion can be any Continuation, not only a ContinuationImpl.
     */
    public AdSignalContinuation(PredictionStatusCollector predictionStatusCollector, Continuation completion) {
        super(completion);
        this.owner = predictionStatusCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPredictionStatus(null, this);
    }
}
