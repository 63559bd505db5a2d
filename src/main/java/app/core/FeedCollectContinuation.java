/*
 * Suspension record for MultiCollector.emit. The resume value goes into result and a state counter
 * goes into label. Resuming calls emit again with a null value and this same record as the
 * continuation, so progress is carried in the record and not in the argument.
 */
package app.core;

import app.collect.MultiCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedCollectContinuation extends ContinuationImpl {
    public Object result;
    public final MultiCollector this$0;
    public int label;

    public FeedCollectContinuation(MultiCollector multiCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = multiCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Marks the record by setting the top bit while keeping the low bits: a label of 3 becomes
        // -2147483645.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
