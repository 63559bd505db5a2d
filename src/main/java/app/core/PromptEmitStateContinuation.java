/*
 * Holds resume state for FlowMapper.emit: a resume records the result, sets the sign bit of
 * stateBits and calls emit again with a null value and itself, returning its result.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PromptEmitStateContinuation extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public final FlowMapper promptFlow;

    public PromptEmitStateContinuation(FlowMapper promptFlow, Continuation completion) {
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
