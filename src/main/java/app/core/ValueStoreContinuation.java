/*
 * Resumption frame for the static PredictionStateHolder.storeValue. It records the resume value,
 * sets the sign bit of stateFlags and calls storeValue with its owner, null and itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueStoreContinuation extends ContinuationImpl {

    public Object result;
    public Object value;
    public int stateFlags;
    public final PredictionStateHolder owner;

    public ValueStoreContinuation(PredictionStateHolder predictionStateHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = predictionStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The resume value is stored in value; result is never written in this class.
        this.value = value;
        this.stateFlags |= Integer.MIN_VALUE;
        return PredictionStateHolder.storeValue(this.owner, null, this);
    }
}
