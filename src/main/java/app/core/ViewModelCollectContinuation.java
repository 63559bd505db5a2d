/*
 * Suspension record for PredictionStateHolder.observeState. The resume value goes into
 * constructor2 and the state goes into label. Resuming calls the static observeState with the
 * holder, null and itself, and returns its result.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelCollectContinuation extends ContinuationImpl {
    public Object result;
    public Object constructor2;
    public final PredictionStateHolder this$0;
    public int label;

    public ViewModelCollectContinuation(PredictionStateHolder predictionStateHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = predictionStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored in constructor2; this class never assigns the result field.
        this.constructor2 = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return PredictionStateHolder.observeState(this.this$0, null, this);
    }
}
