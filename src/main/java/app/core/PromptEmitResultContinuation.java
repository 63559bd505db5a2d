/*
 * Resume state for FlowMapper.emit: each resume stores the result, sets the sign bit of stateBits
 * and calls emit with a null value and this object, returning whatever emit returns.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PromptEmitResultContinuation extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public final FlowMapper promptFlow;

    public PromptEmitResultContinuation(FlowMapper promptFlow, Continuation completion) {
        super(completion);
        this.promptFlow = promptFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return promptFlow.emit(null, this);
    }
}
