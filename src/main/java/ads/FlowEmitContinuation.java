/*
 * Resume frame for MultiCollector.emit, holding the collector, the resumed value and the step
 * label.
 */
package ads;

import app.collect.MultiCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public final MultiCollector flow;
    public int label;

    public FlowEmitContinuation(MultiCollector multiCollector, Continuation completion) {
        super(completion);
        this.flow = multiCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call is given a null value and this frame.
        return this.flow.emit(null, this);
    }
}
