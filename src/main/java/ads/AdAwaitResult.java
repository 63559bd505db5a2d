/*
 * Resume frame for UmpConsentHelper.checkConsentStatus. It holds the helper, the last resumed
 * value and the step label between suspensions.
 */
package ads;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdAwaitResult extends ContinuationImpl {
    public Object result;
    public final UmpConsentHelper owner;
    public int label;

    public AdAwaitResult(UmpConsentHelper umpConsentHelper, ContinuationImpl completion) {
        super(completion);
        this.owner = umpConsentHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object objCheckConsentStatus;
        this.result = value;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001 and
        // the low bits keep their value.
        this.label |= Integer.MIN_VALUE;
        objCheckConsentStatus = this.owner.checkConsentStatus(null, this);
        // A COROUTINE_SUSPENDED marker goes back unwrapped; any other outcome is wrapped in D9.l.
        return objCheckConsentStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? objCheckConsentStatus : new D9.l(objCheckConsentStatus);
    }
}
