/*
 * Resume frame for the static AdConsentObserver.handleAdResult. It keeps a boolean, an Sa.a_2
 * value and a UserProfile across suspensions.
 */
package ads;

import com.telvorix.alledor.domain.model.UserProfile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdPreloadContinuation extends ContinuationImpl {
    public boolean flag;
    public final AdConsentObserver owner;
    public Sa.a_2 store;
    public Object result;
    public UserProfile userProfile;
    public int label;

    public AdPreloadContinuation(AdConsentObserver adConsentObserver, ContinuationImpl completion) {
        super(completion);
        this.owner = adConsentObserver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling handleAdResult with the owner, a null argument and this frame.
        return AdConsentObserver.handleAdResult(this.owner, null, this);
    }
}
