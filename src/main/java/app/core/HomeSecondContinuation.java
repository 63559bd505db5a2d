package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for HomeViewModel.collectSecond.
 */
public final class HomeSecondContinuation extends ContinuationImpl {
    public final HomeViewModel owner;
    public Object result;
    public int label;

    public HomeSecondContinuation(HomeViewModel homeViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = homeViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result is discarded and COROUTINE_SUSPENDED always returned; completion arrives only
        // through this continuation.
        HomeViewModel.collectSecond(this.owner, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
