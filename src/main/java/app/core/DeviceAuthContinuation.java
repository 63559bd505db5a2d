/*
 * Resume frame for the static PredictionCoordinator.checkPredictionError. It keeps the resumed
 * value, sets label's sign bit so the call knows it is resuming, and re-enters with the owner and
 * itself.
 */
package app.core;

import L9.ContinuationImpl;

public final class DeviceAuthContinuation extends ContinuationImpl {
    public final PredictionCoordinator owner;
    public int label;
    public Object result;

    public DeviceAuthContinuation(PredictionCoordinator predictionCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.owner = predictionCoordinator;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PredictionCoordinator.checkPredictionError(this.owner, this);
    }
}
