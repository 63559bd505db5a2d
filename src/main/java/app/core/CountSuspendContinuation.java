package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

/**
 * Suspend state for saveInitBitmap; resuming wraps a finished value in Result.
 */
public final class CountSuspendContinuation extends ContinuationImpl {
    public final AvatarBitmapSaver source;
    public int label;
    public Object result;

    public CountSuspendContinuation(AvatarBitmapSaver avatarBitmapSaver, ContinuationImpl continuation) {
        super(continuation);
        this.source = avatarBitmapSaver;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.source.saveInitBitmap(null, null, null, this);
        // A suspend marker must pass through unwrapped, or the caller would treat it as a result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
