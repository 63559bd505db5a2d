/*
 * Resume frame for AvatarBitmapSaver.saveInitBitmap. It stores the resumed value, sets label's
 * sign bit to mark resumption, and re-enters the method with three nulls and itself.
 */
package app.core;

import K9.CoroutineSingletons;
import L9.ContinuationImpl;
import D9.Result;

public final class CountSuspendContinuation extends ContinuationImpl {
    public final AvatarBitmapSaver source;
    public int label;
    public Object result;

    public CountSuspendContinuation(AvatarBitmapSaver avatarBitmapSaver, ContinuationImpl continuation) {
        super(continuation);
        this.source = avatarBitmapSaver;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.source.saveInitBitmap(null, null, null, this);
        // The suspension marker must pass back unwrapped so that the caller suspends too. Any
        // finished value is boxed in a new Result instead.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
