/*
 * Resume frame for FeedCollector.handleFeedRequest. Storing the resumed value and setting label's
 * sign bit lets the re-entered call recognise this frame as resuming. callback and request are
 * public slots that nothing in this class writes.
 */
package app.core;

import J9.Continuation;
import L9.ContinuationImpl;
import com.telvorix.alledor.domain.logic.FeedRequest;
import com.telvorix.alledor.feature.feed.presentation.FeedInitData;

public final class FeedLoadContinuation extends ContinuationImpl {
    public final FeedCollector owner;
    public FeedInitData callback;
    public FeedRequest request;
    public int label;
    public Object result;

    public FeedLoadContinuation(FeedCollector feedCollector, Continuation continuation) {
        super(continuation);
        this.owner = feedCollector;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleFeedRequest(null, this);
    }
}
