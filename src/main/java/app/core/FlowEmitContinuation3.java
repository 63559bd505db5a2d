/*
 * Carries the suspended state of StateFlowCollector.emit. When resumed, it stores the value in
 * result, ORs the sign bit into label and calls emit once more with null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation3 extends ContinuationImpl {
    public final StateFlowCollector owner;
    public Object result;
    public int label;

    public FlowEmitContinuation3(StateFlowCollector stateFlowCollector, Continuation continuation2) {
        super(continuation2);
        this.owner = stateFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
