/*
 * Saves the suspended state of OnboardingObserver.saveOnboardingAnswers, with fields for
 * OnboardingAnswers, a flag and a string. On resume it stores the value, sets label's sign bit and
 * re-enters saveOnboardingAnswers with a null argument and itself.
 */
package app.core;

import com.telvorix.alledor.domain.model.OnboardingAnswers;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnboardingContinuation extends ContinuationImpl {
    public OnboardingAnswers answers;
    public boolean flag;
    public final OnboardingObserver owner;
    public Object result;
    public String str;
    public int label;

    public OnboardingContinuation(OnboardingObserver onboardingObserver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = onboardingObserver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return OnboardingObserver.saveOnboardingAnswers(this.owner, null, this);
    }
}
