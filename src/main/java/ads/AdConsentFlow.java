/*
 * Resume frame for UmpConsentHelper.updateConsentInfo. Besides the result and label, it carries an
 * Activity, an untyped first value and an AnalyticsTracker across suspensions.
 */
package ads;

import android.app.Activity;

import app.viewmodel.AnalyticsTracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdConsentFlow extends ContinuationImpl {
    public Activity activity;
    public Object first;
    public AnalyticsTracker form;
    public Object result;
    public final UmpConsentHelper owner;
    public int label;

    public AdConsentFlow(UmpConsentHelper umpConsentHelper, ContinuationImpl completion) {
        super(completion);
        this.owner = umpConsentHelper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // On resume both ordinary arguments are passed as null, with this object as the
        // continuation.
        return this.owner.updateConsentInfo(null, null, this);
    }
}
