/*
 * Resumption frame for the static PredictionCoordinator.createNewPrediction. After saving the
 * result and setting the stateFlags sign bit, it calls that method with its owner, a null argument
 * and itself.
 */
package app.core;

import com.telvorix.alledor.domain.model.Prediction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PredictionSaveContinuation extends ContinuationImpl {

    public Object result;
    public Prediction prediction;
    public int stateFlags;
    public final PredictionCoordinator owner;

    /**
     * The parent must be a ContinuationImpl, so this frame can only be built from another frame of
     * that kind.
     */
    public PredictionSaveContinuation(PredictionCoordinator predictionCoordinator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = predictionCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return PredictionCoordinator.createNewPrediction(this.owner, null, this);
    }
}
