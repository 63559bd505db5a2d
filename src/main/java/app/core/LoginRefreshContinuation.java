/*
 * Resume frame for AuthCoordinator.signOut. On resumption it saves the value, sets label's sign
 * bit so signOut treats this frame as resuming, and calls signOut again with itself.
 */
package app.core;

import L9.ContinuationImpl;

public final class LoginRefreshContinuation extends ContinuationImpl {
    public final AuthCoordinator owner;
    public int label;
    public Object result;

    public LoginRefreshContinuation(AuthCoordinator authCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authCoordinator;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.signOut(this);
    }
}
