package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for HomeViewModel.collectFirst.
 */
public final class HomeFirstContinuation extends ContinuationImpl {
    public final HomeViewModel owner;
    public Object result;
    public int label;

    public HomeFirstContinuation(HomeViewModel homeViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = homeViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result is returned as is; COROUTINE_SUSPENDED is returned only when the call
        // suspends again, and completion is then reported through this continuation.
        return HomeViewModel.collectFirst(this.owner, this);
    }
}
