/*
 * Resumption frame that re-enters ProfileActionCollector.validateLoginInfo2 with null and itself,
 * after saving the resume result and OR-ing Integer.MIN_VALUE into stateFlags.
 */
package app.core;

import app.viewmodel.PendingItemLoad;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingItemLoadContinuation extends ContinuationImpl {

    /**
     * Left untouched here; a PendingItemLoad placed by validateLoginInfo2 persists with the frame
     * between calls.
     */
    public PendingItemLoad pendingItem;
    public Object result;
    public int stateFlags;
    public final ProfileActionCollector owner;

    public PendingItemLoadContinuation(ProfileActionCollector profileActionCollector, Continuation continuation) {
        super(continuation);
        this.owner = profileActionCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.validateLoginInfo2(null, this);
    }
}
