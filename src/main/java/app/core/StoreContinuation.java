/*
 * Resume frame for CollectOwner.collectNavigation. It saves the result, sets the label's sign bit
 * and re-enters that method with itself, then always returns the suspended marker to its caller.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public int label;
    public final CollectOwner owner;
    public Object result;

    public StoreContinuation(CollectOwner collectOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = collectOwner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        CollectOwner.collectNavigation(this.owner, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
