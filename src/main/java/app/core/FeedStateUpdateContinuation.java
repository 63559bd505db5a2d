/*
 * Suspension record for FeedUpdateCollector.handleStateUpdate. It stores the resume value, a state
 * label and a PersonalFeedStateUpdate slot. When resumed, it calls handleStateUpdate again with
 * null and itself, so the update being processed has to come back from the update field and not
 * from the argument.
 */
package app.core;

import com.telvorix.alledor.domain.logic.PersonalFeedStateUpdate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedStateUpdateContinuation extends ContinuationImpl {
    /**
     * Holds the PersonalFeedStateUpdate across a suspension; only handleStateUpdate fills it,
     * because this class never assigns it.
     */
    public PersonalFeedStateUpdate update;
    public Object result;
    public final FeedUpdateCollector this$0;
    public int label;

    public FeedStateUpdateContinuation(FeedUpdateCollector feedUpdateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = feedUpdateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Sets the sign bit on top of the current state, turning label 2 into -2147483646, before
        // re-entering handleStateUpdate.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.handleStateUpdate(null, this);
    }
}
