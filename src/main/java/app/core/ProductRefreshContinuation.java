/*
 * Resume frame for the static RemoteConfigObserver.updatePredictionDefaults. It saves the resumed
 * value, sets label's sign bit to mark resumption, and re-enters with the owner, null and itself.
 */
package app.core;

import J9.Continuation;
import L9.ContinuationImpl;

public final class ProductRefreshContinuation extends ContinuationImpl {
    public final RemoteConfigObserver owner;
    public int label;
    public Object result;

    public ProductRefreshContinuation(RemoteConfigObserver remoteConfigObserver, Continuation continuation) {
        super(continuation);
        this.owner = remoteConfigObserver;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RemoteConfigObserver.updatePredictionDefaults(this.owner, null, this);
    }
}
