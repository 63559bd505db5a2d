/*
 * Resume frame for the static AppStartupObserver.syncSubscriptionStatus. It saves the resumed
 * value, sets label's sign bit to mark resumption, and re-enters with the owner, null and itself.
 * user and step are public slots that nothing in this class writes.
 */
package app.core;

import L9.ContinuationImpl;
import com.telvorix.alledor.domain.model.User;

public final class UserRefreshContinuation extends ContinuationImpl {
    public final AppStartupObserver owner;
    public User user;
    public Object result;
    public Object step;
    public int label;

    public UserRefreshContinuation(AppStartupObserver appStartupObserver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appStartupObserver;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppStartupObserver.syncSubscriptionStatus(this.owner, null, this);
    }
}
