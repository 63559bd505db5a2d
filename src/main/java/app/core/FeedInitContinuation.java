/*
 * Suspension record for MultiCollector.updateActiveFeed. It keeps the resume value, a state label
 * and a slot for a FeedInitData. On resumption it re-enters updateActiveFeed with a null argument
 * and itself as continuation, so the state needed to continue must sit in these fields.
 */
package app.core;

import app.collect.MultiCollector;

import com.telvorix.alledor.feature.feed.presentation.FeedInitData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedInitContinuation extends ContinuationImpl {
    /**
     * Slot for a FeedInitData across suspensions; this class never writes it, so any value comes
     * from updateActiveFeed.
     */
    public FeedInitData initData;
    public Object result;
    public final MultiCollector this$0;
    public int label;

    public FeedInitContinuation(MultiCollector multiCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = multiCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Flags the record by setting the sign bit over the existing state; for example, label 1
        // becomes -2147483647.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.updateActiveFeed(null, this);
    }
}
