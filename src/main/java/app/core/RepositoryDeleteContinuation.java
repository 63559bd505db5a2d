/*
 * Resumption frame for the static PredictionCoordinator.loadUserProfile. On resume it keeps the
 * result, marks stateFlags with Integer.MIN_VALUE and calls loadUserProfile with its owner, null
 * and this frame.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryDeleteContinuation extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final PredictionCoordinator owner;

    public RepositoryDeleteContinuation(PredictionCoordinator predictionCoordinator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = predictionCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return PredictionCoordinator.loadUserProfile(this.owner, null, this);
    }
}
