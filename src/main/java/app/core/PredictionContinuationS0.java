/*
 * Resume frame for PredictionCoordinator.submitPrediction: invokeSuspend stores the result, sets
 * the sign bit of label and calls submitPrediction again with a null argument and itself;
 * prediction is never written here.
 */
package app.core;

import com.telvorix.alledor.domain.model.Prediction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PredictionContinuationS0 extends ContinuationImpl {
    public Prediction prediction;
    public Object result;
    public final PredictionCoordinator owner;
    public int label;

    public PredictionContinuationS0(PredictionCoordinator owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        this.label |= 0x80000000;
        return this.owner.submitPrediction(null, this);
    }
}
