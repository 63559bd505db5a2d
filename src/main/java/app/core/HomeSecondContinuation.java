/*
 * Keeps the suspended state of HomeViewModel.collectSecond between resumptions. invokeSuspend
 * records the resumed value in result, sets the sign bit of label while leaving its low bits
 * intact, and re-enters collectSecond with a null argument and itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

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
        // The result is returned as is: COROUTINE_SUSPENDED when suspended, otherwise the completed
        // value.
        return HomeViewModel.collectSecond(this.owner, null, this);
    }
}
