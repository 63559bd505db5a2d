package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

/**
 * Suspend state for sendPasswordResetEmail; resuming wraps a finished value in Result.
 */
public final class RetryContinuation extends ContinuationImpl {
    public final AuthRepository owner;
    public int label;
    public Object result;

    public RetryContinuation(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.sendPasswordResetEmail(null, this);
        // A suspend marker must pass through unwrapped, or the caller would treat it as a result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
