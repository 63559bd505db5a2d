/*
 * Resumption frame for the static PredictionCoordinator.initialize. It saves the resume result,
 * sets the sign bit of stateFlags and calls initialize with its owner, null and itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCallContinuation extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final PredictionCoordinator owner;

    public RepositoryCallContinuation(PredictionCoordinator predictionCoordinator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = predictionCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return PredictionCoordinator.initialize(this.owner, null, this);
    }
}
