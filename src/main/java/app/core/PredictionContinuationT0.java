/*
 * Resume frame for PredictionCoordinator.ensureValidPrediction: on resume it saves the result,
 * sets the sign bit of label and re-enters that method with a null argument and itself; prediction
 * is never written here.
 */
package app.core;

import com.telvorix.alledor.domain.model.Prediction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PredictionContinuationT0 extends ContinuationImpl {
    public Prediction prediction;
    public Object result;
    public final PredictionCoordinator owner;
    public int label;

    public PredictionContinuationT0(PredictionCoordinator owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        this.label |= 0x80000000;
        return this.owner.ensureValidPrediction(null, this);
    }
}
