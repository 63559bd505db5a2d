/*
 * Another suspension record for FlowMapper.emit. Its result field takes the resume value and label
 * takes the state number. On resumption it re-enters emit with a null value and itself, so emit
 * continues from the stored fields.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation3 extends ContinuationImpl {
    public Object result;
    public final FlowMapper this$0;
    public int label;

    public FlowCollectContinuation3(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Keeps the low state bits and adds the sign bit; label 0 becomes Integer.MIN_VALUE.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
