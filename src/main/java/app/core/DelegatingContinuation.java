/*
 * Resume frame for GoogleSignInHandler.signIn. It stores the result, flags the label and re-enters
 * signIn with null for the first two arguments and itself as continuation, returning what signIn
 * returns.
 */
package app.core;

import app.auth.GoogleSignInHandler;
import app.viewmodel.AnalyticsTracker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public AnalyticsTracker holder;
    public int label;
    public final GoogleSignInHandler owner;
    public Object result;

    public DelegatingContinuation(GoogleSignInHandler googleSignInHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = googleSignInHandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.signIn(null, null, this);
    }
}
