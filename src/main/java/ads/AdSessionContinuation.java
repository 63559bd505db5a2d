/*
 * Resume frame for the static AdConsentObserver.requestAdForProfile. It carries a ShowAdRequest
 * and a UserProfile between suspensions.
 */
package ads;

import app.viewmodel.ShowAdRequest;

import com.telvorix.alledor.domain.model.UserProfile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdSessionContinuation extends ContinuationImpl {
    public ShowAdRequest ad;
    public final AdConsentObserver owner;
    public Object result;
    public UserProfile userProfile;
    public int label;

    public AdSessionContinuation(AdConsentObserver adConsentObserver, ContinuationImpl completion) {
        super(completion);
        this.owner = adConsentObserver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Resumes with the owner, a null argument and this frame, and returns whatever the call
        // returns.
        return AdConsentObserver.requestAdForProfile(this.owner, null, this);
    }
}
