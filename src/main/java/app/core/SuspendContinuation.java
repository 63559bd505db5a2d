/*
 * Resumption frame for RouteRestoreObserver.restoreSavedRoute: it stores the resumed result, flags
 * label, and returns whatever re-entering that method yields.
 */
package app.core;

import L9.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RouteRestoreObserver owner;

    public SuspendContinuation(RouteRestoreObserver owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.restoreSavedRoute(this);
    }
}
