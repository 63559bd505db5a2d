/*
 * Suspension record for FeedLifecycleObserver.collectFeedData. It keeps the resume value and a
 * state label. On resumption it calls the static collectFeedData with the observer, null and
 * itself, and then reports suspension.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryLoadContinuation extends ContinuationImpl {
    public Object result;
    public final FeedLifecycleObserver this$0;
    public int label;

    public RepositoryLoadContinuation(FeedLifecycleObserver feedLifecycleObserver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = feedLifecycleObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        FeedLifecycleObserver.collectFeedData(this.this$0, null, this);
        // Returns COROUTINE_SUSPENDED whatever collectFeedData returned, so the caller always
        // treats this step as suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
