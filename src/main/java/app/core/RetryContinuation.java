/*
 * Resume frame for AuthRepository.sendPasswordResetEmail. It stores the resumed value, sets
 * label's sign bit to mark resumption, and re-enters the method with null and itself.
 */
package app.core;

import K9.CoroutineSingletons;
import L9.ContinuationImpl;
import D9.Result;

public final class RetryContinuation extends ContinuationImpl {
    public final AuthRepository owner;
    public int label;
    public Object result;

    public RetryContinuation(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.sendPasswordResetEmail(null, this);
        // The suspension marker is returned as is so that the caller suspends as well. A completed
        // outcome is boxed in a new Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
