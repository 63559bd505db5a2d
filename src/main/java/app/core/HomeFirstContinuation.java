package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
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
        // The result is discarded; COROUTINE_SUSPENDED is always returned, so completion is
        // reported only through this continuation.
        HomeViewModel.collectFirst(this.owner, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
