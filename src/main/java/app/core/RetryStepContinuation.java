/*
 * Holds the suspended state of RetryStep.retry. On resume it saves the value in result, sets the
 * sign bit of label without losing its lower bits, and calls retry again with null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryStepContinuation extends ContinuationImpl {
    public final RetryStep owner;
    public Object result;
    public int label;

    public RetryStepContinuation(RetryStep retryStep, Continuation continuation2) {
        super(continuation2);
        this.owner = retryStep;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(null, this);
    }
}
