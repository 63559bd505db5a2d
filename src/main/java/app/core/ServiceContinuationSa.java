/*
 * Resume frame for PreferencesSaveCollector.savePreferences: it records the resume result, sets
 * the sign bit of label and calls savePreferences with a null argument and itself, returning that
 * call's value.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuationSa extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferencesSaveCollector owner;

    public ServiceContinuationSa(PreferencesSaveCollector owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        this.label |= 0x80000000;
        return this.owner.savePreferences(null, this);
    }
}
