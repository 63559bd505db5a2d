/*
 * Suspension record for FeedLifecycleObserver.collectUiState. It stores the resume value and a
 * state label. When resumed, it calls the static collectUiState with the observer and itself, then
 * returns the suspension marker.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryRefreshContinuation extends ContinuationImpl {
    public Object result;
    public final FeedLifecycleObserver this$0;
    public int label;

    public RepositoryRefreshContinuation(FeedLifecycleObserver feedLifecycleObserver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = feedLifecycleObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        FeedLifecycleObserver.collectUiState(this.this$0, this);
        // The marker is returned unconditionally; collectUiState's own return value is not passed
        // back.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
