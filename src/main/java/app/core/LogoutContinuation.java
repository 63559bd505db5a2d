/*
 * Resume frame for AuthCoordinator.signUp. It saves the resumed value, flags label's sign bit as
 * resuming, and re-enters signUp with null and itself. loginInfo is a public slot that nothing in
 * this class writes.
 */
package app.core;

import L9.ContinuationImpl;
import com.telvorix.alledor.domain.model.LoginInfo;

public final class LogoutContinuation extends ContinuationImpl {
    public final AuthCoordinator owner;
    public LoginInfo loginInfo;
    public int label;
    public Object result;

    public LogoutContinuation(AuthCoordinator authCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authCoordinator;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.signUp(null, this);
    }
}
