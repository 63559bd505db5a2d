/*
 * Continuation that re-enters collector.emit: each invokeSuspend stores the incoming result, marks
 * label, then calls emit again with a null value and itself.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final C.h_2 collector;

    public CollectContinuation(C.h_2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower 31 bits of label as they were.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
