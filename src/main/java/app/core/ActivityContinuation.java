/*
 * Resumption frame for AuthRepository.linkEmailCredential: on resume it saves the incoming result,
 * flags label, and re-enters that method with itself as the continuation.
 */
package app.core;

import android.app.Activity;
import D9.Result;
import K9.CoroutineSingletons;
import L9.ContinuationImpl;

public final class ActivityContinuation extends ContinuationImpl {
    public Activity activity;
    public Object result;
    public int label;
    public final AuthRepository owner;

    public ActivityContinuation(AuthRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The three value arguments are null on this path, so the method has to read what it needs
        // from this frame.
        Object value = owner.linkEmailCredential(null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        // A finished value is wrapped in Result, while the suspension marker passes through
        // unwrapped.
        return new Result(value);
    }
}
